// Stand-in for PathSelector: lists the folders and files of this machine's storage; rows are ticked to select, folders opened by tapping.
package com.molihuan.pathselector.fragment.impl;

import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;
import com.molihuan.pathselector.service.impl.ConfigDataBuilderImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PathSelectFragment extends BasePathSelectFragment {
    public ConfigDataBuilderImpl config;
    private final File root = Environment.getExternalStorageDirectory();
    private final List<File> entries = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private File current = root;
    private TextView pathView;
    private ArrayAdapter<File> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (config == null) return layout;
        float dp = getResources().getDisplayMetrics().density;
        pathView = new TextView(requireContext());
        pathView.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        layout.addView(pathView);
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<File>(requireContext(), 0, entries) {
            @Override
            public View getView(int i, View convert, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convert;
                if (row == null) {
                    row = new LinearLayout(getContext());
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
                    row.setMinimumHeight((int) (52 * dp));
                    row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS); // the box stays tappable; the row keeps the list's item click
                    row.addView(new TextView(getContext()), new LinearLayout.LayoutParams(0, -2, 1));
                    row.addView(new CheckBox(getContext()));
                }
                File f = entries.get(i);
                ((TextView) row.getChildAt(0)).setText(f.isDirectory() ? f.getName() + "/" : f.getName());
                CheckBox box = (CheckBox) row.getChildAt(1);
                box.setOnCheckedChangeListener(null);
                box.setChecked(selected.contains(f.getPath()));
                box.setOnCheckedChangeListener((b, on) -> {
                    selected.remove(f.getPath());
                    if (on) selected.add(f.getPath());
                });
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, i, id) -> {
            File f = entries.get(i);
            if (f.isDirectory()) open(f);
            else ((CheckBox) ((ViewGroup) v).getChildAt(1)).toggle();
        });
        layout.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        if (config.showTabbar) {
            LinearLayout bar = new LinearLayout(requireContext());
            layout.addView(bar, new LinearLayout.LayoutParams(-1, (int) (56 * dp)));
            for (CommonItemListener l : config.listeners) {
                RelativeLayout item = new RelativeLayout(requireContext());
                ImageView icon = new ImageView(requireContext());
                TextView text = new TextView(requireContext());
                text.setText(l.getName());
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                item.addView(icon);
                item.addView(text, lp);
                bar.addView(item, new LinearLayout.LayoutParams(0, -2, 1));
                l.setViewStyle(item, icon, text);
                item.setOnClickListener(v -> {
                    List<FileBean> beans = new ArrayList<>();
                    for (String s : selected) beans.add(new FileBean(s));
                    l.onClick(v, text, beans, current.getPath(), this);
                });
            }
        }
        open(current);
        return layout;
    }

    private void open(File dir) {
        current = dir;
        selected.clear();
        entries.clear();
        File[] kids = dir.listFiles();
        if (kids != null) for (File f : kids) if (f.isDirectory() || shown(f.getName())) entries.add(f);
        entries.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        pathView.setText(dir.getPath());
        adapter.notifyDataSetChanged();
    }

    private boolean shown(String name) {
        if (config.fileTypes == null) return true;
        int dot = name.lastIndexOf('.');
        return dot >= 0 && Arrays.asList(config.fileTypes).contains(name.substring(dot + 1).toLowerCase());
    }

    @Override
    public boolean onBackPressed() {
        if (config == null || current.equals(root) || current.getParentFile() == null) return false;
        open(current.getParentFile());
        return true;
    }
}
