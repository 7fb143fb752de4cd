/*
 * Lists the user's saved vocabulary from the local database in a one-column RecyclerView, with an
 * action-bar SearchView that filters the adapter, a menu item that opens an add dialog, and swipe
 * gestures for deleting or editing a row. The static list holds every word and feeds the adapter,
 * while the adapter's filtered list is what swipe positions index into, so a delete removes the
 * word from both. Each add, edit and delete writes to the database first, then updates the
 * in-memory list and notifies the adapter.
 */
package calvorio.hcmute.toeicexams2020;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import calvorio.hcmute.toeicexams2020.Adapter.AdapterVocabulary;
import calvorio.hcmute.toeicexams2020.Database.Database;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class AddVocabularyActivity extends AppCompatActivity implements AdapterVocabulary.ContactsAdapterListener {

	Database db = BaseApplication.getDataBase();
	SearchView searchView;
	/**
	 * Public and static, so other classes can reach it and it outlives one activity instance;
	 * onCreate replaces it with a fresh list loaded from the database each time.
	 */
	public static List<ModelChatVocabulary> list;
	ImageButton btnAddNew;
	RecyclerView recyclerView;
	TextView textView;
	AdapterVocabulary adapterVocabulary;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_vocabulary);
		// AnhXa must run before the adapter and status bar setup because it is what assigns
		// recyclerView.
		AnhXa();
		list = new ArrayList<>();
		list.addAll(db.GetAllChatVoca());
		adapterVocabulary = new AdapterVocabulary(list, AddVocabularyActivity.this, this);
		whiteNotificationBar(recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
		recyclerView.setAdapter(adapterVocabulary);
		// Attaches the swipe callback below, which handles delete on a right swipe and edit on a
		// left swipe.
		new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);


	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int itemId = item.getItemId();
		// The search click is consumed here; filtering itself is driven by the query listeners set
		// in onCreateOptionsMenu.
		if (itemId == R.id.action_search) {
			return true;
		} else if (itemId == R.id.add_voca) {
			DialogAddNew(null);
		}
		return super.onOptionsItemSelected(item);
	}

	private void whiteNotificationBar(View view){
		// The light status bar flag exists only from API 23, so older devices keep their default
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			view.setSystemUiVisibility(view.getSystemUiVisibility()|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			getWindow().setStatusBarColor(Color.WHITE);
		}
	}


	/**
	 * Opens a full-screen dialog prefilled with the word and meaning; Save writes the edited text
	 * back into the same object, persists it and refreshes the row at index, which is the adapter
	 * position passed in from onSwiped.
	 */
	private void DialogEdit(String title, ModelChatVocabulary vocabulary, int index){
		Dialog dialog = new Dialog(AddVocabularyActivity.this, R.style.full_screen_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_vocabulary);
		dialog.setCanceledOnTouchOutside(false);


		EditText txtTu = (EditText) dialog.findViewById(R.id.txttu);
		EditText txtNghia = (EditText) dialog.findViewById(R.id.txtnghia);
		TextView txttitel = (TextView) dialog.findViewById(R.id.txtTitle);
		ImageButton btnSave = (ImageButton) dialog.findViewById(R.id.button_Save);
		ImageButton btndisable = (ImageButton) dialog.findViewById(R.id.button_huy);
		ImageButton btnclose = (ImageButton) dialog.findViewById(R.id.imageButton);
		txttitel.setText(title);
		txtTu.setText(vocabulary.getTu());
		txtNghia.setText(vocabulary.getNghia());

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// position is the word's place in the full list, while index is its row in the
				// possibly filtered adapter, which is why list.set uses one and notifyItemChanged
				// the other.
				int position = list.indexOf(vocabulary);
				vocabulary.setTu(txtTu.getText().toString());
				vocabulary.setNghia(txtNghia.getText().toString());
				db.updateVocabulary(vocabulary);
				list.set(position, vocabulary);
				adapterVocabulary.notifyItemChanged(index);
				dialog.cancel();
				Toast.makeText(AddVocabularyActivity.this,getResources().getString(R.string.vocabulary_saved), Toast.LENGTH_SHORT).show();
			}
		});

		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		btndisable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		dialog.show();
	}


	// Swipe right deletes a word, swipe left opens the edit dialog
	ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
		// Drag directions are 0 in the constructor, so moving rows is never supported and this
		// just refuses.
		@Override
		public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
							  @NonNull RecyclerView.ViewHolder viewHolder1) {
			return false;
		}


		@Override
		public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
								float dX, float dY, int actionState, boolean isCurrentlyActive) {
			// Custom backgrounds are drawn only during a swipe; any other action state gets the
			// default drawing.
			if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
				View itemView = viewHolder.itemView;
				Paint paint = new Paint();

				// A positive dX means a rightward (delete) swipe: a red strip is drawn from the
				// left and the icon is placed 16dp in, vertically centred, e.g. top 100, bottom
				// 260, icon 64 gives y = 100 + (160 - 64) / 2 = 148.
				if (dX > 0) {
					Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.deletevoca);
					paint .setARGB(255, 245, 144, 144);
					c.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), paint );
					c.drawBitmap(bitmap, (float) itemView.getLeft() + convertDpToPx(16),
							itemView.getTop() + ((float)itemView.getBottom() - itemView.getTop() - bitmap.getHeight())/2, paint );

					// The row fades as it slides, e.g. dX 270 on a 540 px wide row gives alpha 1 -
					// 270/540 = 0.5.
					float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
					viewHolder.itemView.setAlpha(alpha);
					viewHolder.itemView.setTranslationX(dX);
					super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
				} else {
					Bitmap bitmapEdit = BitmapFactory.decodeResource(getResources(), R.drawable.editvoca);
					paint .setARGB(255, 53, 148, 249);
					c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint );
					c.drawBitmap(bitmapEdit, (float) itemView.getRight() - convertDpToPx(16) - bitmapEdit.getWidth(),
							itemView.getTop() + ((float)itemView.getBottom() - itemView.getTop() - bitmapEdit.getHeight())/2, paint );
					super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

				}
			} else {
				super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			}
		}

		@Override
		public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
			// The binding adapter position indexes the adapter's filtered list, not the full list,
			// so the word is looked up there.
			int position = viewHolder.getBindingAdapterPosition();
			List<ModelChatVocabulary> listFilter = AdapterVocabulary.getListFilter();
			ModelChatVocabulary vocabulary = listFilter.get(position);

			if (i == ItemTouchHelper.RIGHT) {
				db.deleteVocabulary(vocabulary.getMatu());
				// The word is removed from both the full and the filtered list so the two stay
				// consistent with the database.
				list.remove(vocabulary);
				listFilter.remove(vocabulary);
				// The empty message depends on the full list, so deleting the last visible result
				// of a search does not show it unless no words remain.
				if (list.size() == 0) {
					Toast.makeText(AddVocabularyActivity.this,getResources().getString(R.string.vocabulary_empty), Toast.LENGTH_SHORT).show();
				}
				adapterVocabulary.notifyItemRemoved(position);
			} else if (i == ItemTouchHelper.LEFT){
				DialogEdit(getResources().getString(R.string.vocabulary_edit), vocabulary, position);
				// Rebinding the row draws the swiped item back in place while the edit dialog is
				// open, since nothing was removed.
				adapterVocabulary.notifyItemChanged(position);
			}
		}


	};

	private int convertDpToPx(int dp) {
		// Scales by the screen's horizontal dpi over the 160 dpi baseline, e.g. xdpi 480 turns
		// 16dp into 16 * 3 = 48 px.
		return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}


	/**
	 * Opens the same dialog layout with empty fields; Save builds a new word with loaitu 1 and
	 * star 0, and only persists it when both fields are filled.
	 */
	private void DialogAddNew(Dialog dialog1){
		Dialog dialog = new Dialog(AddVocabularyActivity.this, R.style.full_screen_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_vocabulary);
		dialog.setCanceledOnTouchOutside(false);
		EditText txtTu = (EditText) dialog.findViewById(R.id.txttu);
		EditText txtNghia = (EditText) dialog.findViewById(R.id.txtnghia);
		ImageButton btnSave = (ImageButton) dialog.findViewById(R.id.button_Save);
		ImageButton btndisable = (ImageButton) dialog.findViewById(R.id.button_huy);
		ImageButton btnclose = (ImageButton) dialog.findViewById(R.id.imageButton);
		txtTu.setText("");
		txtNghia.setText("");

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ModelChatVocabulary vocabulary = new ModelChatVocabulary();
				vocabulary.setLoaitu( 1 );
				vocabulary.setTu( txtTu.getText().toString() );
				vocabulary.setNghia( txtNghia.getText().toString() );
				vocabulary.setStar( 0 );
				// isEmpty does not trim, so whitespace-only text passes; on failure the dialog
				// stays open so the user can correct the input.
				if (vocabulary.getTu().isEmpty() || vocabulary.getNghia().isEmpty()){
					Toast.makeText(AddVocabularyActivity.this, getResources().getString(R.string.vocabulary_validate), Toast.LENGTH_SHORT).show();
				} else {
					db.addVocabulary( vocabulary );
					list.add( vocabulary );
					// The new word is appended to the full list, so the whole data set is
					// refreshed rather than a single position.
					adapterVocabulary.notifyDataSetChanged();
					dialog.dismiss();
					Toast.makeText(AddVocabularyActivity.this, getResources().getString(R.string.vocabulary_saved), Toast.LENGTH_SHORT).show();
				}
			}
		});
		btndisable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});


		dialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
				}

	private void AnhXa() {
		recyclerView = findViewById( R.id.recyclerView_voca );
		textView =findViewById( R.id.txt_list_voca );
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_search_vocabulary, menu);

		// Associate searchable configuration with the SearchView
		SearchManager searchManager =
				(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchView = (SearchView)
				menu.findItem(R.id.action_search).getActionView();
		searchView.setSearchableInfo(
				searchManager.getSearchableInfo(getComponentName()));
		// Without this the expanded SearchView is capped at its default width instead of filling
		// the action bar.
		searchView.setMaxWidth(Integer.MAX_VALUE);
		// listening to search query text change
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// filter recycler view when query submitted
				adapterVocabulary.getFilter().filter(query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String query) {
				// filter recycler view when text is changed
				adapterVocabulary.getFilter().filter(query);
				return false;
			}
		});
		return true;
	}


	/**
	 * Row selections reported back by the adapter need no action on this screen.
	 */
	@Override
	public void onContactSelected(ModelChatVocabulary contact) {

	}
}
