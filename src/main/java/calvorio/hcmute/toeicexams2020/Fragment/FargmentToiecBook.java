/*
 * Displays a PDF from the app's assets and remembers the last page read. The asset name and a
 * preference key arrive through the arguments. The saved page is read from the "page" preferences
 * under that key and used as the start page, and every page change writes the new page back. A
 * switch toggles the viewer's night mode and the background colour of the surrounding layout, then
 * jumps back to the remembered page.
 */
package calvorio.hcmute.toeicexams2020.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import calvorio.hcmute.toeicexams2020.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class FargmentToiecBook extends Fragment {


    PDFView pdfView;
    Switch aSwitch;
    LinearLayout linearLayout;
    /**
     * The page listener keeps this up to date, so the night-mode switch can return to the page
     * being read.
     */
    int pageindex = 0;
    SharedPreferences sharedPreferences;
    String nameFile;
    String mKey;

    public FargmentToiecBook() {
    }

    /**
     * The file name and preference key are kept in the arguments, which outlive a rebuilt screen.
     */
    public FargmentToiecBook(String name, String key) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("key", key);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_toeic_book_2020, container, false);
        Anhxa(view);
        // Only the two-argument constructor stores these values; the empty constructor sets no
        // arguments.
        nameFile = getArguments().getString("name");
        mKey = getArguments().getString("key");
        sharedPreferences = getActivity().getSharedPreferences("page", Context.MODE_PRIVATE);
        // If there is no saved entry for this key, reading starts at page 0.
        pageindex = sharedPreferences.getInt(mKey, 0);

        pdfView.fromAsset(nameFile)
                .defaultPage(pageindex)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageindex = page;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(mKey, page);
                        // commit writes synchronously, so the page is stored before the listener
                        // returns.
                        editor.commit();
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.load_pdf_compelete), Toast.LENGTH_SHORT).show();
                    }
                })
                .nightMode(false)
                .pageFling(false)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(getContext()))
                .load();
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The two branches differ only in the mode flag and the background colour. Each
                // jumps back to the page the listener last reported.
                if (b) {

                    pdfView.setNightMode(true);
                    pdfView.jumpTo(pageindex);
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.night_bachground));
                } else {

                    pdfView.setNightMode(false);
                    pdfView.jumpTo(pageindex);
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.light_bachground));

                }
            }
        });
        return view;
    }

    private void Anhxa(View view) {
        pdfView = view.findViewById(R.id.pdf_2020);
        aSwitch = view.findViewById(R.id.switch_nightmode);
        linearLayout = view.findViewById(R.id.linearlayout_switch);

    }

}
