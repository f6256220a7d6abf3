/*
 * Feeds professors to a list-style AdapterView. getView inflates a fresh data-bound row on every
 * call, sets that row's professor, and passes isHeader as true for position 0 and false for every
 * other position.
 */
package com.ixvobex.studyedge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvobex.studyedge.databinding.ListItemProfessorBinding;
import com.ixvobex.studyedge.model.session.Professor;

import java.util.ArrayList;

public class ProfessorAdapter extends BaseAdapter {

    private boolean gotAllHeights = false;
    private final Context mContext;
    private ArrayList<Professor> mProfessors;
    private int totalHeight;

    public ProfessorAdapter(Context context, ArrayList<Professor> mProfessors) {
        this.mContext = context;
        this.mProfessors = mProfessors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ListItemProfessorBinding binding = ListItemProfessorBinding
                .inflate(LayoutInflater.from(mContext), null, false);
        binding.setMProfessor(getItem(position));
        binding.setIsHeader(position == 0);
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        return mProfessors.size();
    }

    @Override
    public Professor getItem(int position) {
        return mProfessors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the professors' own ids rather than their positions.
        return mProfessors.get(position).getId();
    }
}
