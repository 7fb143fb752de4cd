/*
 * Shows a static layout and gives it a back button that swaps the fragment container back to a
 * home screen.
 */
package calvorio.hcmute.toeicexams2020.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import calvorio.hcmute.toeicexams2020.R;

public class FargmentCauTruc extends Fragment {


    public FargmentCauTruc() {
        // Required empty public constructor
    }

   ImageButton btnBack;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cautruc, container, false);
        btnBack= (ImageButton) view.findViewById(R.id.btnback);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This builds a new home fragment tagged "fragHome" in place of this one, not a
                // pop of the existing stack. addToBackStack lets the system back key return to
                // this screen.
                getFragmentManager().beginTransaction().replace(R.id.fragment_container,new FargmentHome(),"fragHome").addToBackStack("Home").commit();
            }
        });

        return view;
    }


}
