/*
 * BaseAdapter for the category grid of the entry pages. getView inflates a tile when none is
 * recycled, then binds the bean's name and picks the coloured or gray icon by comparing the
 * position with selectedPosition.
 */
package com.calvoza.xingacount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.bean.IncomeGridViewBean;
import com.calvoza.xingacount.utils.FileOpenUtils;

import java.util.List;

/**
 * Category tiles for the entry pages' grid: the selected tile shows its coloured icon, the others
 * their gray icon.
 */
public class GridCategoryAdapter extends BaseAdapter {
    private final Context context;
    private List<IncomeGridViewBean> data;
    /**
     * Starts at 0, so the first tile is selected until setSelectedPosition is called; a value
     * outside the data leaves every tile gray.
     */
    private int selectedPosition = 0;

    public GridCategoryAdapter(Context context, List<IncomeGridViewBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<IncomeGridViewBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws every tile, so the old selection turns gray and the new one turns coloured.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled tiles are rebound in full, so stale icons and names are overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_category, parent, false);
        }
        IncomeGridViewBean bean = data.get(position);
        String icon = position == selectedPosition ? bean.getIconRes() : bean.getIconResGray();
        ((ImageView) convertView.findViewById(R.id.iv_category)).setImageResource(FileOpenUtils.getImageResId(icon));
        ((TextView) convertView.findViewById(R.id.tv_category)).setText(bean.getName());
        return convertView;
    }
}
