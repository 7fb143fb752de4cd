/*
 * Lists the years held in MainActivity.listYear in a single-column grid, under an animated GIF
 * header. Once 1400 ms have passed, a posted task stops the GIF and sets the header label from a
 * string resource.
 */
package calvorio.hcmute.toeicexams2020.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Adapter.AdapterListYear;
import calvorio.hcmute.toeicexams2020.MainActivity;
import calvorio.hcmute.toeicexams2020.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FargmentListYear extends Fragment {
    GifImageView gifgenos;
    RecyclerView recyclerView;
    AdapterListYear adapterListYear;
    TextView textView;

    public FargmentListYear() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.fragment_list_year, container, false);

        recyclerView =(RecyclerView)view.findViewById(R.id.listyear);
        gifgenos=(GifImageView)view.findViewById(R.id.gif_voca);
        textView=(TextView)view.findViewById(R.id.txt_list_voca);
        // The adapter is given the static list kept by MainActivity instead of loading data
        // itself, so its rows are whatever that list holds at this moment.
        adapterListYear= new AdapterListYear(MainActivity.listYear, getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        recyclerView.setAdapter(adapterListYear);
        final String text= getResources().getString(R.string.list_year_test);

        // The Handler is created on the thread running onCreateView, the main thread, so the
        // delayed task can touch the views. The cast in the task holds only while the image's
        // drawable is a GifDrawable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((GifDrawable)gifgenos.getDrawable()).stop();
                textView.setText(text);
            }
        },1400);
        return view;
    }

}
