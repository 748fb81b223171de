/*
 * Opens PhotoGalleryActivity with a title and a sub-category id, the way its caller does. It
 * checks the title, the cat_id query of the request and one row for each photo in the answer.
 */
package com.syrivel.diywallarts.photo_gallery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.syrivel.diywallarts.BackendTest;
import com.syrivel.diywallarts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryActivityTest extends BackendTest {
    @Test
    public void showsTheSubCategorysPhotos() throws Exception {
        // Two photos in the answer must give exactly two rows; the count is checked after the
        // first row appears, and the activity adds all rows in one loop.
        answers.put("getSubCategoryImages.php", "[{\"id\":1,\"name\":\"Leaf\"},{\"id\":2,\"name\":\"Border\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoGalleryActivity.class)
                .putExtra("title", "Stencils").putExtra("catgoryId", 11);
        PhotoGalleryActivity activity = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
        ViewGroup gallery = activity.findViewById(R.id.gallery_list);
        waitUntil(() -> gallery.getChildCount() > 0);
        assertEquals("Stencils", activity.getTitle().toString());
        // The id 11 from the catgoryId extra reaches the server as cat_id=11.
        assertEquals("/getSubCategoryImages.php?cat_id=11", server.takeRequest().getPath());
        assertEquals(2, gallery.getChildCount());
    }
}
