/*
 * Turns a JSON reply into Category objects, appends them to the main screen's shared categories
 * list, then tells its adapter to redraw. The activity's list and adapter are used directly, so
 * both must exist before the response arrives.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Category;

/**
 * Fills the main screen's category list from "data". Each entry needs a name, an imageUrl and a
 * numeric id.
 */
public final class MainCategoriesResponseListener implements Response.Listener<JSONObject> {

    public final MainActivity activity;

    public MainCategoriesResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonResponse) {
        try {
            JSONArray jsonArray = jsonResponse.getJSONArray("data");
            // Entries are appended after anything already in the list; nothing is cleared first.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String name = object.getString("name");
                String url = object.getString("imageUrl");
                // The id is read as an int and kept as its decimal string; 7 becomes "7".
                String id = String.valueOf(object.getInt("id"));

                Category category = new Category(name, url, id);

                activity.categories.add(category);
            }

            // Notified once after the loop. If an entry fails to parse, earlier entries stay in
            // the list but this call is skipped.
            activity.categoriesAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
