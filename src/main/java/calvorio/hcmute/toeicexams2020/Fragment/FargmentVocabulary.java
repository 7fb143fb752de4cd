/*
 * Shows a fixed vocabulary screen by inflating its layout, with no views bound and no data loaded.
 */
package calvorio.hcmute.toeicexams2020.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import calvorio.hcmute.toeicexams2020.R;

public class FargmentVocabulary extends Fragment {

    public FargmentVocabulary() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vocabulary, container, false);
    }

}
