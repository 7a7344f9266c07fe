/*
 * Shows diaries grouped into sections, each section row holding its own nested RecyclerView backed
 * by a DiaryAdapter. Binding a section pushes its diaries, title and the deleting flag into that
 * inner adapter and refreshes it. Each section holder relays the inner adapter's callbacks to
 * ItemDiaryListener with the section's position added, so a click arrives as a (section, row)
 * pair.
 */
package com.valsaro.diary.Adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsaro.diary.Models.SectionDiary;
import com.valsaro.diary.R;

import java.util.ArrayList;

public class DiarySectionAdapter extends RecyclerView.Adapter<DiarySectionAdapter.SectionViewHolder> {
    private Context context;
    public ArrayList<SectionDiary> sections;
    private ItemDiaryListener listener;
    /**
     * Copied into each inner DiaryAdapter on bind, so a change reaches a section only when that
     * section is rebound.
     */
    public boolean isDeleting;
    public boolean isSelectAll;

    public void setItemDiaryListener(ItemDiaryListener listener) {
        this.listener = listener;
    }

    public interface ItemDiaryListener {
        void onLongClickItemDiary(int positionSection, int position);
        void onClickItemDiary(int positionSection, int position);
        void onClickDeleteItemDiary(int positionSection, int position);
    }

    public DiarySectionAdapter(Context context, ArrayList<SectionDiary> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public DiarySectionAdapter.SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(DiarySectionAdapter.SectionViewHolder holder, int position) {
        SectionDiary section = sections.get(position);
        holder.tvSection.setText(section.getTitle());
        // The title is set before notifyDataSetChanged because the inner adapter splits it both
        // when it creates row holders and when it binds them.
        holder.diaryAdapter.setDiaries(section.getDiaries());
        holder.diaryAdapter.setSectionTitle(section.getTitle());
        holder.diaryAdapter.isDeleting = isDeleting;
        holder.diaryAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder implements DiaryAdapter.ItemDiaryInSectionListener {
        TextView tvSection;
        RecyclerView rcvDiary;
        DiaryAdapter diaryAdapter;

        public SectionViewHolder(View itemView) {
            super(itemView);
            tvSection = (TextView) itemView.findViewById(R.id.tvSection);
            rcvDiary = (RecyclerView) itemView.findViewById(R.id.rcvDiary);

            rcvDiary.setHasFixedSize(true);
            rcvDiary.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // One inner adapter per section holder, reused as the holder is recycled across
            // sections; onBindViewHolder swaps its data each time.
            diaryAdapter = new DiaryAdapter(context);
            diaryAdapter.setItemDiaryInSectionListener(SectionViewHolder.this);
            rcvDiary.setAdapter(diaryAdapter);
        }

        @Override
        public void onLongClickItemDiaryInSection(int position) {
            // getAdapterPosition gives this section's current index, paired with the row index
            // from the inner adapter.
            listener.onLongClickItemDiary(getAdapterPosition(), position);
        }

        @Override
        public void onClickItemDiaryInSection(int position) {
            listener.onClickItemDiary(getAdapterPosition(), position);
        }

        @Override
        public void onClickDeleteItemDiaryInSection(int position) {
            listener.onClickDeleteItemDiary(getAdapterPosition(), position);
        }
    }
}
