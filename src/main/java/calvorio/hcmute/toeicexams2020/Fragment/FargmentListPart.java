/*
 * Shows the stored scores of each of the seven parts of one exam and opens a separate activity for
 * each part. Scores live in the "DiemTungPhan" preferences as comma-separated integers, under a
 * key built from the part number, the year held by FargmentListExams and the exam number.
 * readIntArrayPrefs parses them, setDataText prints them, and setSeekBar shows the highest one on
 * read-only seek bars. onCreateView loads and prints the scores without touching the bars.
 * onResume reloads everything, redraws the labels and bars and re-enables the buttons, so scores
 * saved by a part activity show up on return.
 */
package calvorio.hcmute.toeicexams2020.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import calvorio.hcmute.toeicexams2020.Part1Activity;
import calvorio.hcmute.toeicexams2020.Part2Activity;
import calvorio.hcmute.toeicexams2020.Part3Activity;
import calvorio.hcmute.toeicexams2020.Part4Activity;
import calvorio.hcmute.toeicexams2020.Part5Activity;
import calvorio.hcmute.toeicexams2020.Part6Activity;
import calvorio.hcmute.toeicexams2020.Part7Activity;
import calvorio.hcmute.toeicexams2020.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class FargmentListPart extends Fragment {
    public Button btnPart1, btnPart2, btnPart3, btnPart4, btnPart5, btnPart6, btnPart7;
     SeekBar seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, seekBar6, seekBar7;
     TextView textView1, textView2, textView3,textView4, textView5, textView6, textView7;
    /**
     * This is static, so it outlives the fragment instance. Arguments present without "made" set
     * it to 0, and no arguments keep the previous exam number.
     */
    public static int examsNumber;
    int manam;
    SharedPreferences sharedPreferences;
     List<Integer> lst1,lst2,lst3,lst4,lst5,lst6,lst7;
    public FargmentListPart() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_list_part, container, false);
        Anhxa(view);
        // Copied from the static field, so it is whichever year the exam list screen last set.
        manam=FargmentListExams.manam;
        Bundle bundle=this.getArguments();
        if(bundle!=null){
            examsNumber=bundle.getInt("made",0);
        }
        // This must be assigned before the reads below and before onResume, which reuses the same
        // preferences object.
        sharedPreferences = getActivity().getSharedPreferences("DiemTungPhan", Context.MODE_PRIVATE);
        // The key is a plain concatenation with no separators. For example, part 1, year 2020 and
        // exam 3 give "Diemphan120203".
        lst1=readIntArrayPrefs("Diemphan"+1+manam+examsNumber,sharedPreferences);
        lst2=readIntArrayPrefs("Diemphan"+2+manam+examsNumber,sharedPreferences);
        lst3=readIntArrayPrefs("Diemphan"+3+manam+examsNumber,sharedPreferences);
        lst4=readIntArrayPrefs("Diemphan"+4+manam+examsNumber,sharedPreferences);
        lst5=readIntArrayPrefs("Diemphan"+5+manam+examsNumber,sharedPreferences);
        lst6=readIntArrayPrefs("Diemphan"+6+manam+examsNumber,sharedPreferences);
        lst7=readIntArrayPrefs("Diemphan"+7+manam+examsNumber,sharedPreferences);
        setDataText();
        // The bars only display results, so they are disabled to stop the user dragging them.
        seekBar1.setEnabled(false);
        seekBar2.setEnabled(false);
        seekBar3.setEnabled(false);
        seekBar4.setEnabled(false);
        seekBar5.setEnabled(false);
        seekBar6.setEnabled(false);
        seekBar7.setEnabled(false);
        btnPart1.setEnabled(true);
        btnPart2.setEnabled(true);
        btnPart3.setEnabled(true);
        btnPart4.setEnabled(true);
        btnPart5.setEnabled(true);
        btnPart6.setEnabled(true);
        btnPart7.setEnabled(true);
        btnPart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling on tap stops repeated taps from starting the activity again before it
                // appears. onResume enables the button once the user is back.
                btnPart1.setEnabled(false);
                Intent intent= new Intent(getActivity(), Part1Activity.class);
                getActivity().startActivity(intent);
            }
        });
        btnPart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPart2.setEnabled(false);
                Intent intent= new Intent(getActivity(), Part2Activity.class);
                getActivity().startActivity(intent);
            }
        });
        btnPart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPart3.setEnabled(false);
                Intent intent= new Intent(getActivity(), Part3Activity.class);
                getActivity().startActivity(intent);
            }
        });
        btnPart4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPart4.setEnabled(false);
                Intent intent= new Intent(getActivity(), Part4Activity.class);
                getActivity().startActivity(intent);
            }
        });
        btnPart5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPart5.setEnabled(false);
                Intent intent= new Intent(getActivity(), Part5Activity.class);
                getActivity().startActivity(intent);
            }
        });
        btnPart6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPart6.setEnabled(false);
                Intent intent= new Intent(getActivity(), Part6Activity.class);
                getActivity().startActivity(intent);
            }
        });
        btnPart7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPart7.setEnabled(false);
                Intent intent= new Intent(getActivity(), Part7Activity.class);
                getActivity().startActivity(intent);
            }
        });


        return view;
    }
    /**
     * Each label is built by putting a space before every score, so the list [5, 7] shows as " 5
     * 7". Only an empty list leaves the string empty, and that case shows the no-data text
     * instead.
     */
    public void setDataText(){


        String mot ="";
        for( int x: lst1){
            mot=mot+" "+x;
        }
        if(!mot.equals("")){
            textView1.setText(mot);
        } else {
            textView1.setText(getResources().getString(R.string.khong_co_du_lieu));
        }


        String hai ="";
        for( int x: lst2){
            hai=hai+" "+x;
        }
        if(!hai.equals("")){
            textView2.setText(hai);
        } else {
            textView2.setText(getResources().getString(R.string.khong_co_du_lieu));
        }

        String ba ="";
        for( int x: lst3){
            ba=ba+" "+x;
        }
        if(!ba.equals("")){
            textView3.setText(ba);
        } else {
            textView3.setText(getResources().getString(R.string.khong_co_du_lieu));
        }

        String bon ="";
        for( int x: lst4){
            bon=bon+" "+x;
        }
        if(!bon.equals("")){
            textView4.setText(bon);
        } else {
            textView4.setText(getResources().getString(R.string.khong_co_du_lieu));
        }

        String nam ="";
        for( int x: lst5){
            nam=nam+" "+x;
        }
        if(!nam.equals("")){
            textView5.setText(nam);
        } else {
            textView5.setText(getResources().getString(R.string.khong_co_du_lieu));
        }
        String sau ="";
        for( int x: lst6){
            sau=sau+" "+x;
        }
        if(!sau.equals("")){
            textView6.setText(sau);
        } else {
            textView6.setText(getResources().getString(R.string.khong_co_du_lieu));
        }
        String bay="";
        for( int x: lst7){
            bay=bay+" "+x;
        }
        if(!bay.equals("")){
            textView7.setText(bay);
        } else {
            textView7.setText(getResources().getString(R.string.khong_co_du_lieu));
        }

    }
    /**
     * Each bar shows the best stored score for its part, and each bar gets its own maximum. An
     * empty list makes GetMax return 0, so that bar shows no progress. It is only called from
     * onResume, so the bars are filled once the fragment resumes.
     */
    public void setSeekBar(){

        int gtlst1= GetMax(lst1);
        seekBar1.setProgress(gtlst1);
        seekBar1.setMax(6);


        int gtlst2= GetMax(lst2);
        seekBar2.setProgress(gtlst2);
        seekBar2.setMax(25);


        int gtlst3= GetMax(lst3);
        seekBar3.setProgress(gtlst3);
        seekBar3.setMax(39);

        int gtlst4= GetMax(lst4);

        seekBar4.setProgress(gtlst4);
        seekBar4.setMax(30);


        int gtlst5= GetMax(lst5);
        seekBar5.setProgress(gtlst5);
        seekBar5.setMax(30);


        int gtlst6= GetMax(lst6);
        seekBar6.setProgress(gtlst6);
        seekBar6.setMax(16);


        int gtlst7= GetMax(lst7);
        seekBar7.setProgress(gtlst7);
        seekBar7.setMax(54);

    }
    /**
     * Returns the largest value, or 0 for an empty list. For example, [3, 8, 5] starts at 3, moves
     * to 8 and returns 8. Seeding with the first element instead of 0 keeps lists of negative
     * values correct.
     */
    public int GetMax(List<Integer> list){
        if(list.size()>0) {
            int max = list.get(0);
            for(int i: list){
                if(max< i){
                    max=i;
                }
            }
            return max;
        }
        return 0;
    }
    /**
     * A missing key yields "", which gives an empty list. StringTokenizer drops empty tokens, so
     * "4,,9" gives [4, 9]. Any token that is not a plain integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public List<Integer> readIntArrayPrefs(String arrayName, SharedPreferences preferences) {
        String prefsString =preferences.getString(arrayName,"");
        StringTokenizer st = new StringTokenizer(prefsString, ",");
        List<Integer> mlst=new ArrayList<>();
        while (st.hasMoreTokens()){
            String matcher = st.nextToken();
            mlst.add(Integer.parseInt(matcher));
        }
        return mlst;
    }

    /**
     * This runs after onCreateView and again whenever the fragment comes back to the foreground,
     * such as on return from a part activity. The lists, labels and bars are therefore rebuilt
     * from the latest saved scores.
     */
    @Override
    public void onResume(){
        btnPart1.setEnabled(true);
        btnPart2.setEnabled(true);
        btnPart3.setEnabled(true);
        btnPart4.setEnabled(true);
        btnPart5.setEnabled(true);
        btnPart6.setEnabled(true);
        btnPart7.setEnabled(true);
        lst1=readIntArrayPrefs("Diemphan"+1+manam+examsNumber,sharedPreferences);
        lst2=readIntArrayPrefs("Diemphan"+2+manam+examsNumber,sharedPreferences);
        lst3=readIntArrayPrefs("Diemphan"+3+manam+examsNumber,sharedPreferences);
        lst4=readIntArrayPrefs("Diemphan"+4+manam+examsNumber,sharedPreferences);
        lst5=readIntArrayPrefs("Diemphan"+5+manam+examsNumber,sharedPreferences);
        lst6=readIntArrayPrefs("Diemphan"+6+manam+examsNumber,sharedPreferences);
        lst7=readIntArrayPrefs("Diemphan"+7+manam+examsNumber,sharedPreferences);
        setDataText();
        setSeekBar();
        super.onResume();
    }

    /**
     * Binds the seven buttons, seek bars and score labels. It must run before any other code in
     * onCreateView touches those fields.
     */
    private void Anhxa(View view) {
        btnPart1=view.findViewById(R.id.button_part1);
        btnPart2=view.findViewById(R.id.button_part2);
        btnPart3=view.findViewById(R.id.button_part3);
        btnPart4=view.findViewById(R.id.button_part4);
        btnPart5=view.findViewById(R.id.button_part5);
        btnPart6=view.findViewById(R.id.button_part6);
        btnPart7=view.findViewById(R.id.button_part7);

        seekBar1=view.findViewById(R.id.seekBar_p1);
        seekBar2=view.findViewById(R.id.seekBar_p2);
        seekBar3=view.findViewById(R.id.seekBar_p3);
        seekBar4=view.findViewById(R.id.seekBar_p4);
        seekBar5=view.findViewById(R.id.seekBar_p5);
        seekBar6=view.findViewById(R.id.seekBar_p6);
        seekBar7=view.findViewById(R.id.seekBar_p7);

        textView1=view.findViewById(R.id.diemphan1);
        textView2=view.findViewById(R.id.diemphan2);
        textView3=view.findViewById(R.id.diemphan3);
        textView4=view.findViewById(R.id.diemphan4);
        textView5=view.findViewById(R.id.diemphan5);
        textView6=view.findViewById(R.id.diemphan6);
        textView7=view.findViewById(R.id.diemphan7);

    }
}
