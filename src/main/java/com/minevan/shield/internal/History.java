/*
 * Lists the saved exercise records held by HistoryDbAdapter. The adapter is opened in onCreate and
 * closed in onDestroy. A tap or a long press on a row opens a context menu with a delete entry.
 * Choosing it deletes that row by its id and rebuilds the list from a fresh cursor.
 */
package com.minevan.shield.internal;

import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.minevan.shield.R;

import db.HistoryDbAdapter;

public class History extends AppCompatActivity {
  /**
   * Opened in onCreate and closed in onDestroy, so it is usable for the whole life of the screen.
   */
  private HistoryDbAdapter historyDb;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.internal_history);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    historyDb = new HistoryDbAdapter(this);
    historyDb.open();
    // loadHistory queries historyDb, so it must run after open().
    loadHistory();
    ListView historyListView = findViewById(R.id.internalhistorylistview);
    registerForContextMenu(historyListView);
    // The empty view appears in place of the list whenever the adapter has no rows.
    historyListView.setEmptyView(findViewById(R.id.emptylistview));
    historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // A short tap shows the same menu that registerForContextMenu gives a long press.
        view.showContextMenu();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    historyDb.close();
  }

  private void loadHistory() {
    Cursor cursor = historyDb.fetchAllEntries();
    // The activity manages the cursor through its lifecycle. Each reload hands it a new cursor.
    startManagingCursor(cursor);
    // Each name in "from" fills the view at the same index in "to". SimpleCursorAdapter also needs
    // an _id column in the cursor, and that value is the row id the context menu later receives.
    String[] from = new String[] { "date", "title", "anxiety", "discomfort", "similarity", "description" };
    int[] to = new int[] { R.id.datetextview, R.id.titletextview, R.id.anxietytextview, R.id.discomforttextview, R.id.similaritytextview, R.id.descriptiontextview };
    SimpleCursorAdapter records = new SimpleCursorAdapter(this, R.layout.internal_history_row, cursor, from, to);
    ListView registeredRecords = findViewById(R.id.internalhistorylistview);
    registeredRecords.setAdapter(records);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    // Item id 2 must match the case in onContextItemSelected.
    menu.add(0, 2, 0, R.string.deleteentry);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      case 2: {
        // info.id is the _id of the row that was pressed, as supplied by the cursor adapter.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        historyDb.deleteEntry(info.id);
        // The list is rebuilt from a new query so the deleted row disappears.
        loadHistory();
        return true;
      }
    }
    return super.onContextItemSelected(item);
  }

}
