/*
 * Backs a city ListView. setCityList sorts the cities and records where each run of equal pinyin
 * initials starts, getLetterPosition turns an initial into a list position to jump to, and getView
 * shows the initial as a header on the first row of each run. The letter index is built only in
 * setCityList, so setCityList must run before getLetterPosition is used.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.frame.library.utils.FrameUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.main.contract.CityContract;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 城市列表的适配器
 */

public class CityAdapter extends BaseAdapter {
  private static final int VIEW_TYPE_COUNT = 1;

  private Context mContext;
  /**
   * Maps an initial to the index of the first city in its run, filled by setCityList.
   */
  private HashMap<String, Integer> letterIndexes;
  /**
   * Has the same length as the city list, with the initial at the start of each run and null at
   * every other index.
   */
  private String[] sections;
  private CityContract.View.OnCityClickListener onCityClickListener;
  private int locateState;
  private LayoutInflater inflater;
  private List<CityBean.City> cityList;

  public void setCityList(List<CityBean.City> cityList) {
    this.cityList = cityList;
    // Sorts the caller's list in place, so the caller sees the new order. The grouping below only
    // works if the comparator puts cities with equal initials next to each other.
    Collections.sort(cityList, new CityContract.Model.CompareSort());
    int section_count = cityList.size();
    letterIndexes = new HashMap<>();
    sections = new String[section_count];
    // Example: initials X, X, Y give letterIndexes {X=0, Y=2} and sections [X, null, Y]. If an
    // initial comes back after a different one, put overwrites its entry with the later start.
    for (int i = 0; i < section_count; i++) {
      //当前汉语拼音首字母
      String currentLetter = FrameUtils.getFirstLetter(cityList.get(i).getPinyin());
      //上个汉语拼音首字母，如果不存在为空
      String previewLetter = i >= 1 ? FrameUtils.getFirstLetter(cityList.get(i - 1).getPinyin()) : "";
      if (!TextUtils.equals(currentLetter, previewLetter)) {
        letterIndexes.put(currentLetter, i);
        sections[i] = currentLetter;
      }
    }
  }

  public CityAdapter(Context context, List<CityBean.City> cityList) {
    this.mContext = context;
    this.cityList = cityList;
    inflater = LayoutInflater.from(mContext);
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the ListView shows no rows until data is set.
    return cityList == null ? 0 : cityList.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public Object getItem(int position) {
    return cityList == null ? null : cityList.get(position);
  }

  public void setOnCityClickListener(CityContract.View.OnCityClickListener onCityClickListener) {
    this.onCityClickListener = onCityClickListener;
  }

  public int getLetterPosition(String letter) {
    Integer pos = letterIndexes.get(letter);
    // Returns -1 for an initial with no run, for example a letter that no city starts with.
    return pos == null ? -1 : pos;
  }

  //更新定位状态
  public void updateLocateState(int state, String city) {
    // Stores the state and redraws all visible rows.
    this.locateState = state;
    notifyDataSetChanged();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CityViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_city, parent, false);
      holder = new CityViewHolder();
      holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
      holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
      holder.line = convertView.findViewById(R.id.view_Line);
      convertView.setTag(holder);
    } else {
      holder = (CityViewHolder) convertView.getTag();
    }

      if (position >= 0) {
          final CityBean.City city = cityList.get(position);

          holder.name.setText(city.getRegion_name());

          //当前汉语拼音首字母
          String currentLetter = FrameUtils.getFirstLetter(cityList.get(position).getPinyin());
          //上个汉语拼音首字母，如果不存在为空
          String previewLetter = position >= 1 ? FrameUtils.getFirstLetter(cityList.get(position - 1).getPinyin()) : "";
          //下个汉语拼音首字母
          String nextLetter = position < getCount() - 1 ? FrameUtils.getFirstLetter(cityList.get(position + 1).getPinyin()) : "";

          // Uses the same test as setCityList, so a header appears exactly at the indexes that
          // sections and letterIndexes record.
          if (!TextUtils.equals(currentLetter, previewLetter)) {
              holder.letter.setVisibility(View.VISIBLE);
              holder.letter.setText(currentLetter);
              holder.line.setVisibility(View.VISIBLE);
          } else {
              // Uses GONE rather than INVISIBLE, so a recycled row does not keep the header's
              // space.
              holder.letter.setVisibility(View.GONE);
              holder.line.setVisibility(View.GONE);
          }

          // A new listener on each bind captures this row's city, so a recycled view never reports
          // the city it showed before.
          holder.name.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (onCityClickListener != null)
                      onCityClickListener.onCityClick(city);
              }
          });
      }

    return convertView;
  }

  public static class CityViewHolder {
    TextView letter; //字母
    TextView name; //名字
    View line;
  }
}
