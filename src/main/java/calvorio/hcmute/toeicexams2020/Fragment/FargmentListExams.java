/*
 * Lists the exams of one year in a single-column grid. The year comes from the "manam" argument
 * when arguments are present, or else stays at the static value shared across the class, which
 * starts at 2020. That year labels the header and selects the rows fetched from the
 * application-wide database handle, and those rows feed the adapter.
 */
package calvorio.hcmute.toeicexams2020.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Adapter.AdapterListExams;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Model.ModelYearExams;
import calvorio.hcmute.toeicexams2020.R;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class FargmentListExams extends Fragment  {

    /**
     * This is static so other screens can read the last chosen year. FargmentListPart copies it
     * when it builds its preference keys.
     */
    public static int manam=2020;
    RecyclerView recyclerView;
    AdapterListExams adapterListExams;
    TextView txtnam;
   List<ModelYearExams> examsList;
    /**
     * Taken when the fragment object is constructed, before any view exists.
     */
    Database db= BaseApplication.getDataBase();
    Context mContext;

    public FargmentListExams() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_list_exams, container, false);


        Bundle bundle=this.getArguments();
        if(bundle!=null){
            // A bundle without this key sets the year to 0 instead of keeping the previous value.
            manam=bundle.getInt("manam",0);
        }
        txtnam=view.findViewById(R.id.textnameyear);
        String name =getResources().getString(R.string.list_test_of);
        txtnam.setText(name+" "+manam);
        examsList=new ArrayList<>();
        examsList.addAll(db.GetExamsByYear(manam));
        recyclerView= view.findViewById(R.id.list_Exams);
        adapterListExams= new AdapterListExams(examsList,getActivity());
        // A grid with span 1 lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        recyclerView.setAdapter(adapterListExams);
        return view;
    }
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        mContext=context;
    }




}
