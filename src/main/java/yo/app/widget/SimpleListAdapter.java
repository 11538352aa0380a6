/*
 * ArrayAdapter over title and value items. ArrayAdapter shows each item's toString in the given
 * text view, and toString is the title, so only the title is displayed while the value stays
 * available to the caller.
 */
package yo.app.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows each item by its title.
 */
public class SimpleListAdapter extends ArrayAdapter<SimpleListAdapter.Item> {
    public SimpleListAdapter(Context context, int layout, int textViewId, Item[] items) {
        super(context, layout, textViewId, items);
    }

    public static class Item {
        public final String title;
        public final String value;

        public Item(String title, String value) {
            this.title = title;
            this.value = value;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
