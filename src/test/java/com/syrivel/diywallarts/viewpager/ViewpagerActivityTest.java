package com.syrivel.diywallarts.viewpager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrivel.diywallarts.BackendTest;
import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.entity.sub_category.MainSubData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewpagerActivityTest extends BackendTest {
    static final String CATEGORY_DATA = "{\"message\":\"ok\",\"category\":["
            + "{\"id\":11,\"name\":\"Wall Paint\",\"imageUrl\":\"http://localhost:1/a.png\",\"total\":4},"
            + "{\"id\":12,\"name\":\"Mirrors\",\"imageUrl\":\"http://localhost:1/b.png\",\"total\":2}],"
            + "\"videos\":[{\"id\":1,\"title\":\"Stencils\",\"image\":\"http://localhost:1/c.png\"},"
            + "{\"id\":2,\"title\":\"Frames\",\"image\":\"http://localhost:1/d.png\"}]}";

    static ViewpagerActivity start(String name, int categoryId) {
        ArrayList<MainSubData> list = new ArrayList<>();
        list.add(new MainSubData());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewpagerActivity.class)
                .putExtra("name", name).putExtra("categoryId", categoryId).putParcelableArrayListExtra("list", list);
        return Robolectric.buildActivity(ViewpagerActivity.class, intent).setup().get();
    }

    @Test
    public void showsCategoryPage() throws Exception {
        answers.put("get_categoryData.php", CATEGORY_DATA);
        ViewpagerActivity activity = start("Wall_Art_Ideas", 7);
        RecyclerView videos = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> videos.getAdapter() != null);
        assertEquals("Wall Art Ideas", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("/get_categoryData.php?cat_id=7", server.takeRequest().getPath());
        assertEquals(2, videos.getAdapter().getItemCount());
        waitUntil(() -> activity.findViewById(R.id.cardtitle) != null);
        assertEquals("4 items", ((TextView) activity.findViewById(R.id.txt_total)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }
}
