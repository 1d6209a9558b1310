/*
 * Add-category screen: a four-column grid lists the five extra categories from NAMES and ICONS,
 * and a tap calls addCategory with the tile's position. addCategory refuses a name already stored
 * for the current type. If no rows of that type exist, it first saves the type's built-in
 * categories. It then saves the picked one, posts an event and finishes. The type comes from the
 * account_type extra.
 */
package com.calvoza.xingacount.act.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.calvoza.xingacount.R;
import com.calvoza.xingacount.base.BaseActivity;
import com.calvoza.xingacount.bean.Category;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.constants.ClassIncomeRes;
import com.calvoza.xingacount.constants.ClassSpendingRes;
import com.calvoza.xingacount.constants.Extra;
import com.calvoza.xingacount.utils.FileOpenUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * The add-category screen: lists categories to choose from; a tap stores it for the page named by
 * the account_type extra (Extra.ACCOUNT_TYPE_*), posts that type ("1" / "2") and closes.
 */
public class AddSortActivity extends BaseActivity {
    /**
     * NAMES and ICONS are parallel arrays: index i of each describes the same tile, and its gray
     * icon name is ICONS[i] plus _gray.
     */
    private static final String[] NAMES = {"宠物", "旅行", "礼物", "学习", "红包"};
    private static final String[] ICONS = {"cls_pet", "cls_travel", "cls_gift", "cls_study", "cls_redpacket"};

    RecyclerView mRvSort;
    Toolbar mTbBaseTitle;
    /**
     * Set in initView. save stores it on every category, and addCategory uses its text form in its
     * queries and in the posted event.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_sort;
    }

    @Override
    public void initView() {
        // A missing extra means the spending page.
        type = getIntent().getIntExtra("account_type", Extra.ACCOUNT_TYPE_EXPEND);
        mTbBaseTitle.setTitle(type == Extra.ACCOUNT_TYPE_INCOME ? "添加收入分类" : "添加支出分类");
        mRvSort.setLayoutManager(new GridLayoutManager(this, 4));
        mRvSort.setAdapter(new SortAdapter());
    }

    /** Stores the category; the page's built-in ones are stored first, so its grid keeps them. */
    void addCategory(int position) {
        // The type column is matched as text in the queries, so the int is converted once and
        // reused for the event message.
        String typeText = String.valueOf(type);
        // The duplicate check is per type, so the same name may exist once for income and once for
        // spending.
        if (LitePal.where("type = ?", typeText).where("name = ?", NAMES[position]).count(Category.class) > 0) {
            ToastUtils.showShort("分类已存在");
            return;
        }
        // Seeding runs only on the first addition for a type; later additions find rows and skip
        // it.
        if (LitePal.where("type = ?", typeText).count(Category.class) == 0) {
            boolean income = type == Extra.ACCOUNT_TYPE_INCOME;
            String[] names = income ? ClassIncomeRes.NAMES : ClassSpendingRes.NAMES;
            String[] icons = income ? ClassIncomeRes.ICONS : ClassSpendingRes.ICONS;
            String[] grays = income ? ClassIncomeRes.ICONS_GRAY : ClassSpendingRes.ICONS_GRAY;
            // The loop runs over names.length, so the icon and gray arrays must be at least as
            // long as names.
            for (int i = 0; i < names.length; i++) {
                save(names[i], icons[i], grays[i]);
            }
        }
        // Example: position 0 saves NAMES[0] with icon cls_pet and gray icon cls_pet_gray.
        save(NAMES[position], ICONS[position], ICONS[position] + "_gray");
        MessageEvent event = new MessageEvent();
        // The message is the type text, and obj is the confirmation text.
        event.setMessage(typeText);
        event.setObj("已添加分类:" + NAMES[position]);
        EventBus.getDefault().post(event);
        finish();
    }

    private void save(String name, String icon, String iconGray) {
        Category category = new Category();
        category.setName(name);
        category.setIcon(icon);
        category.setIconGray(iconGray);
        category.setType(type);
        category.save();
    }

    /** The categories to choose from. */
    class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_category, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView.findViewById(R.id.iv_category)).setImageResource(FileOpenUtils.getImageResId(ICONS[position]));
            ((TextView) holder.itemView.findViewById(R.id.tv_category)).setText(NAMES[position]);
            // The position is read at click time rather than captured at bind, so a rebound holder
            // adds the tile it currently shows.
            holder.itemView.setOnClickListener(v -> addCategory(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return NAMES.length;
        }
    }
}
