/*
 * Feeds a two-level goods category tree to an `ExpandableListView`, with each `GoodsTypeInfo` as a
 * group and its `sub_level` entries as children. Every group or child row is inflated fresh and
 * given a click listener. A child, or a group with no sub-levels, opens search results for its
 * type id and then asks the drawer callback to close. A group that has sub-levels instead toggles
 * its own expansion on the list view held since construction. The drawer callback must be set
 * through `setCloseDrawer` before any leaf row is clicked.
 */
package com.lordero.galaxy.gucci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.callback.CloseDrawerCallBack;
import com.lordero.galaxy.gucci.model.bean.GoodsSubLevelTypeInfo;
import com.lordero.galaxy.gucci.model.bean.GoodsTypeInfo;
import com.lordero.galaxy.gucci.util.ViewUtility;

import java.util.List;

public class GoodsTypeListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The list must be non-null by the time the view asks for counts, because `getGroupCount`
     * calls `size()` on it directly.
     */
    private List<GoodsTypeInfo> mData = null;
    private ExpandableListView mListView;
    private CloseDrawerCallBack closeDrawer;

    /**
     * Swaps in a new list without calling `notifyDataSetChanged`, so the caller must trigger the
     * refresh itself.
     */
    public void setmData(List<GoodsTypeInfo> mData) {
        this.mData = mData;
    }

    public GoodsTypeListAdapter(Context context, ExpandableListView expandableListView, List<GoodsTypeInfo> data) {
        this.mContext = context;
        this.mData = data;
        this.mListView = expandableListView;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).getSub_level().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getSub_level().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and `hasStableIds` reports them as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids use only the child position, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // `convertView` is ignored and a new row is inflated on every call. Inflating with a null
        // parent means the parent's layout params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_type_list_group, null);
        bindGroupView(view, groupPosition);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_type_list_item, null);
        bindChildView(view, groupPosition, childPosition);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void bindGroupView(View view, final int groupPosition) {

        // The row's click listener captures this group entry, so the row acts on the entry it was
        // bound with.
        final GoodsTypeInfo typeInfo = mData.get(groupPosition);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A category with no subtypes behaves like a leaf, opening search results instead
                // of expanding.
                if (typeInfo.getSub_level().size() == 0) {
                    ViewUtility.navigateIntoSearchResult(mContext, null, String.valueOf(typeInfo.getType_id()));
                    // The `closeDrawer` callback is called without a null check, so it must
                    // already be set.
                    closeDrawer.closeDrawer();
                } else {
                    // Toggles on the current state: an expanded group collapses, a collapsed one
                    // expands with animation.
                    boolean isExpand = mListView.isGroupExpanded(groupPosition);
                    if (isExpand) {
                        mListView.collapseGroup(groupPosition);//关闭组项
                    } else {
                        mListView.expandGroup(groupPosition, true);//打开组项
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        TextView groupText = (TextView) view.findViewById(R.id.text);
        groupText.setText(typeInfo.getName());
    }

    private void bindChildView(View view, int groupPosition, int childPosition) {
        // `getChild` returns `Object`, so the entry is cast back to its sub-level type.
        final GoodsSubLevelTypeInfo typeInfo = (GoodsSubLevelTypeInfo) getChild(groupPosition, childPosition);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ViewUtility.navigateIntoSearchResult(mContext, null, String.valueOf(typeInfo.getType_id()));
                closeDrawer.closeDrawer();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        TextView childText = (TextView) view.findViewById(R.id.text);
        childText.setText(typeInfo.getName());

    }

    /**
     * Must be called before a leaf row is clicked, because both click paths call this callback
     * directly.
     */
    public void setCloseDrawer(CloseDrawerCallBack closeDrawer) {
        this.closeDrawer = closeDrawer;
    }
}
