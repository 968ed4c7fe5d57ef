/*
 * Parses a JSON response whose "data" array holds subcategory objects, appends one Subcategory per
 * entry to the activity's list, then tells the adapter to redraw.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.tortarix.ixriria.Activity.CategoryActivity;

import model.Subcategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryResponseListener implements Response.Listener<JSONObject> {

    public final CategoryActivity activity;

    public CategoryResponseListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject responseObject) {
        try {
            JSONArray dataArray = responseObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject obj = dataArray.getJSONObject(i);
                String name = obj.getString("name");
                String picture = obj.getString("imageUrl");
                String categoryId = obj.getString("category_id");
                // The numeric id is turned into text, for example 42 becomes "42".
                String id = String.valueOf(obj.getInt("id"));
                activity.subcategories.add(new Subcategory(name, picture, id));
            }
            // Runs once after the loop, not once per item. If any entry fails to parse, the
            // exception skips this call even though earlier entries were already added to the
            // list.
            activity.subcategoryAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
