/*
 * Fills CategoriesActivity's list from a Volley JSON reply. Each element of the "data" array
 * becomes a Category built from its name, imageUrl and id, and the adapter is told of the change
 * once, at the end.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.CategoriesActivity;

import model.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoriesResponseListener implements Response.Listener<JSONObject> {
    public final CategoriesActivity activity;

    public CategoriesResponseListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String name = object.getString("name");
                String image = object.getString("imageUrl");
                // The id is read as an int and turned into a string, so 12 becomes "12".
                String objectId = String.valueOf(object.getInt("id"));
                activity.categories.add(new Category(name, image, objectId));
            }
            // Reached only if every element parsed; a JSONException part way through keeps the
            // Categories already added but skips this refresh.
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
