/*
 * Shows a swipeable row of red-packet cover images and returns the index of the chosen one to the
 * calling screen. initViews builds a list of three drawable ids and hands it to the inner
 * ImagePagerAdapter, which inflates one item view per id. A page-change listener copies each
 * selected position into currentPage. Tapping the "used" view puts that index into the result
 * Intent and finishes.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包封面选择界面
 */
public class RedpackagefmActivity extends WfcBaseActivity {

    private ViewPager viewPager;
    private TextView usedView;
    /**
     * Index of the cover the user last settled on. It starts at 0 to match the first page shown by
     * setCurrentItem(0).
     */
    private int currentPage = 0;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_redpackagefm;
    }

    @Override
    protected void initViews() {
        super.initViews();

        viewPager = findViewById(R.id.viewpager);
        usedView = findViewById(R.id.used);

        List<Integer> resIds = new ArrayList<>();
        resIds.add(R.drawable.hbfm_back0);
        resIds.add(R.drawable.hbfm_back1);
        resIds.add(R.drawable.hbfm_back2);

        viewPager.setAdapter(new ImagePagerAdapter(this, resIds));
        viewPager.setOffscreenPageLimit(3);
        // Sets the limit to the page count, so all three covers stay instantiated while swiping
        // and each is inflated only once.
        viewPager.setOffscreenPageLimit(resIds.size()); //缓存全部
        CoverPageTransformer transformer = new CoverPageTransformer();
        transformer.configure(true, true);
        viewPager.setCurrentItem(0);
        // The transformer is installed after the adapter and the starting page are set.
        viewPager.setPageTransformer(true, transformer);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

        usedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The index is sent as a string under the "cover" key, so the third cover comes
                // back as "2".
                intent.putExtra("cover",currentPage+"");
                // RESULT_OK together with the extra is what the caller receives once finish()
                // closes this screen.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Maps a page position to the drawable id at the same index in imageResIds, so getCount is the
     * size of that list. The inflated view itself is the key object returned from instantiateItem.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private Context context;
        private List<Integer> imageResIds;

        public ImagePagerAdapter(Context context, List<Integer> imageResIds) {
            this.context = context;
            this.imageResIds = imageResIds;
        }

        @Override
        public int getCount() {
            return imageResIds.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = View.inflate(container.getContext(), R.layout.redpackagefm_item, null);
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setImageResource(imageResIds.get(position));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast shows the position captured for this page, for example "当前条目：1" on
                    // the second cover.
                    Toast.makeText(context, "当前条目：" + position, Toast.LENGTH_SHORT)
                            .show();
                }
            });
            // The page only becomes visible because it is attached to the container here;
            // returning the view alone would not show it.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the same view it attached.
            return view == object;
        }
    }
}
