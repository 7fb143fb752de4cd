/*
 * Reads saved score histories for parts 1 to 7 from the private STATISTIC preferences and draws
 * two charts from them. A bar chart shows average accuracy per part. A pie chart shows how many
 * attempts each part has, with a centre summary of attempts, correct answers and wrong answers.
 * onCreate loads all seven lists before building either chart, because both chart builders read
 * them. Each preference holds a comma-separated string of integers, written by saveIntListPrefs
 * and parsed by readIntArrayPrefs.
 */
package calvorio.hcmute.toeicexams2020;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StatisticActivity extends AppCompatActivity {

    private PieChart pieChart;
    private BarChart barChart;
    protected Typeface tfLight;
    ImageButton btnBack;
    /**
     * Each list holds one correct-answer count per stored attempt for that part. It is empty when
     * nothing is saved.
     */
    private List<Integer> lstP1, lstP2, lstP3, lstP4, lstP5, lstP6, lstP7;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_statistic);

        // The back button only calls onBackPressed, which defers to the default, so it acts like
        // the system Back key.
        btnBack = findViewById(R.id.btnback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sharedPreferences = getSharedPreferences("STATISTIC", Context.MODE_PRIVATE);
        lstP1 = readIntArrayPrefs("STATISTICP1", sharedPreferences);
        lstP2 = readIntArrayPrefs("STATISTICP2", sharedPreferences);
        lstP3 = readIntArrayPrefs("STATISTICP3", sharedPreferences);
        lstP4 = readIntArrayPrefs("STATISTICP4", sharedPreferences);
        lstP5 = readIntArrayPrefs("STATISTICP5", sharedPreferences);
        lstP6 = readIntArrayPrefs("STATISTICP6", sharedPreferences);
        lstP7 = readIntArrayPrefs("STATISTICP7", sharedPreferences);
        // Runs only after the lists are loaded. setDataPieChar also builds the centre text from
        // these lists.
        setDataBarChart(7);
        setDataPieChar();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private SpannableString generateCenterSpannableText() {
       int tl1=0 ,tl2=0,tl3=0 ,tl4=0,tl5=0 ,tl6=0,tl7=0;
       if(lstP1.size()> 0) for (Integer integer : lstP1) tl1 += integer;
       if(lstP2.size()> 0) for (Integer integer : lstP2) tl2 += integer;
       if(lstP3.size()> 0) for (Integer integer : lstP3) tl3 += integer;
       if(lstP4.size()> 0) for (Integer integer : lstP4) tl4 += integer;
       if(lstP5.size()> 0) for (Integer integer : lstP5) tl5 += integer;
       if(lstP6.size()> 0) for (Integer integer : lstP6) tl6 += integer;
       if(lstP7.size()> 0) for (Integer integer : lstP7) tl7 += integer;
        int tongdung = tl1 + tl2+ tl3+ tl4+ tl5+ tl6+ tl7;
        // Wrong answers are worked out, not stored. Each attempt of parts 1 to 7 counts as 6, 25,
        // 39, 30, 30, 16 and 54 questions, and the correct total is taken away. Example: lstP1 =
        // [4, 5] with all other lists empty gives 9 correct and 2*6 - 9 = 3 wrong.
        int tongsai = lstP1.size() * 6 + lstP2.size() * 25 + lstP3.size() * 39 + lstP4.size() * 30 + lstP5.size() * 30 + lstP6.size() * 16 + lstP7.size() * 54 - tongdung;
        String bandate = " Test\n" + tongdung + " true\n" + tongsai + " false";
        // The sizes are added as ints before bandate is appended, because + works left to right.
        // The example above yields "2 Test\n9 true\n3 false".
        bandate = lstP1.size() + lstP2.size() + lstP3.size() + lstP4.size() + lstP5.size() + lstP6.size() + lstP7.size() + bandate;
        SpannableString s = new SpannableString(bandate);
        s.setSpan(new RelativeSizeSpan(1.7f), 0, bandate.length(), 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), bandate.length(), bandate.length(), 0);
        // Every span covers the whole text, so the summary is styled as one block in gray.
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, bandate.length(), 0);
        s.setSpan(new RelativeSizeSpan(.8f), 0, s.length(), 0);
        return s;
    }

    private void setDataBarChart(int count) {
        barChart = findViewById(R.id.chart1);
        ArrayList<BarEntry> values = new ArrayList<>();
        // Each bar is avgList divided by the part's question count, both in integer arithmetic.
        // The result is accuracy in tenths, rounded down: lstP1 = [4, 5] gives 45 / 6 = 7, meaning
        // 0.7 of 6 questions. A part with no attempts shows 0.
        values.add(new BarEntry(1, avgList(lstP1) / 6));
        values.add(new BarEntry(2, avgList(lstP2) / 25));
        values.add(new BarEntry(3, avgList(lstP3) / 39));
        values.add(new BarEntry(4, avgList(lstP4) / 30));
        values.add(new BarEntry(5, avgList(lstP5) / 30));
        values.add(new BarEntry(6, avgList(lstP6) / 16));
        values.add(new BarEntry(7, avgList(lstP7) / 54));
        // Bars sit at x = 1 to 7, one per part in order.
        BarDataSet bardataset = new BarDataSet(values, "Part1-7");
        bardataset.setColors(ColorTemplate.MATERIAL_COLORS);
        bardataset.setDrawValues(true);



        BarData barData = new BarData(bardataset);
        barChart.setData(barData);
        barChart.invalidate();
        barChart.animateY(1000);

    }

    /**
     * Returns ten times the mean, truncated, so one decimal place survives integer division. For
     * example, [4, 5] gives 90 / 2 = 45. An empty list returns 0 and never divides by zero.
     */
    public int avgList(List<Integer> plst){
    int avg = 0;
        if(plst.size()> 0) {
        int tong= 0;
        for (Integer integer : plst) tong +=  integer;
        avg= (tong * 10)/(plst.size());
    }

        return avg;
    }

    private void setDataPieChar() {
        PieChart pieChart = findViewById(R.id.piechart);
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // Only parts with at least one attempt get a slice, sized by their attempt count. With
        // percent values on, 2 and 6 attempts show 25% and 75%.
        if(lstP1.size()> 0) pieEntries.add(new PieEntry(lstP1.size(), "part1", getResources().getDrawable(R.drawable.star)));
        if(lstP2.size()> 0) pieEntries.add(new PieEntry(lstP2.size(), "part2", getResources().getDrawable(R.drawable.star)));
        if(lstP3.size()> 0) pieEntries.add(new PieEntry(lstP3.size(), "part3", getResources().getDrawable(R.drawable.star)));
        if(lstP4.size()> 0) pieEntries.add(new PieEntry(lstP4.size(), "part4", getResources().getDrawable(R.drawable.star)));
        if(lstP5.size()> 0) pieEntries.add(new PieEntry(lstP5.size(), "part5", getResources().getDrawable(R.drawable.star)));
        if(lstP6.size()> 0) pieEntries.add(new PieEntry(lstP6.size(), "part6", getResources().getDrawable(R.drawable.star)));
        if(lstP7.size()> 0) pieEntries.add(new PieEntry(lstP7.size(), "part7", getResources().getDrawable(R.drawable.star)));
        pieChart.setCenterTextTypeface(tfLight);
        // The centre text is built when the chart is set up, so it reflects the lists as read in
        // onCreate.
        pieChart.setCenterText(generateCenterSpannableText());
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setUsePercentValues(true);
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        pieChart.animateXY(3000,3000);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        // Joining several palettes gives the slices a long run of distinct colors, used in slice
        // order.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(tfLight);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();

    }

    /**
     * Writes each integer followed by a comma, so [4, 5] becomes "4,5,". That is the format
     * readIntArrayPrefs splits back into a list. commit writes before returning.
     */
    public void saveIntListPrefs(String key, SharedPreferences prefs, List<Integer> values) {
        String plaintext = "";
        for (Integer dataum : values) {
            plaintext += dataum + ",";
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, plaintext);
        editor.commit();
    }

    public List<Integer> readIntArrayPrefs(String key, SharedPreferences prefs) {
        // A missing key gives a string with no tokens, so the result is an empty list.
        // StringTokenizer skips the empty piece after the trailing comma. A token that is not an
        // integer throws NumberFormatException.
        String strings = prefs.getString(key, "");
        StringTokenizer token = new StringTokenizer(strings, ",");
        List<Integer> values = new ArrayList<Integer>();
        while (token.hasMoreTokens()) {
            values.add(Integer.parseInt(token.nextToken()));
        }
        return values;
    }

}
