/*
 * Loads every document in the Firestore "document" collection once, converts each to DocumentModel
 * and shows them in a one-column RecyclerView, with a back button that leaves the screen. The
 * query starts before anhXa binds the views; this works because the result arrives later through
 * an asynchronous listener, by which time recyclerView is set.
 */
package calvorio.hcmute.toeicexams2020;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Adapter.DocumentAdapter;
import calvorio.hcmute.toeicexams2020.Model.DocumentModel;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class DocumentActivity extends AppCompatActivity {
	FirebaseFirestore db;
	RecyclerView recyclerView;
	ImageButton btnback;
	List<DocumentModel> mlist = new ArrayList<DocumentModel>();

	DocumentAdapter documentAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_document);
		db = FirebaseFirestore.getInstance();
		getListFireStore();
		anhXa();
		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	private void getListFireStore() {
		db.collection("document").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
					@Override
					public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
						// An empty collection only logs, leaving the RecyclerView with no layout
						// manager or adapter, so nothing is shown.
						if (queryDocumentSnapshots.isEmpty()){
							Log.d("manh123", "onSuccess: LIST EMPTY");
							return;
						} else {
							// The list is replaced with the converted results, and the adapter and
							// layout manager are attached only at this point.
							mlist = queryDocumentSnapshots.toObjects(DocumentModel.class);
							documentAdapter = new DocumentAdapter(mlist, DocumentActivity.this);
							recyclerView.setLayoutManager(new GridLayoutManager(DocumentActivity.this, 1));
							recyclerView.setAdapter(documentAdapter);
						}
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					// Failures are ignored, so the screen simply stays empty.
					@Override
					public void onFailure(@NonNull Exception e) {
					}
				});
	}


	private void anhXa() {
		recyclerView = findViewById(R.id.list_document);
		btnback = findViewById(R.id.btnback);
	}

}
