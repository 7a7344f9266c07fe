/*
 * Lists the diary entries of one section in a RecyclerView, filling each row from a Diary and from
 * the shared MainActivity.emotions list, and reporting row clicks, long clicks and checkbox clicks
 * through ItemDiaryInSectionListener. A long click puts the adapter into deleting mode through the
 * public isDeleting flag. After that, plain clicks toggle the row's checkbox and report a delete
 * selection instead of an open. The section title, split on spaces, supplies the day text shown in
 * every row, so it must be set before any row holder is created or bound.
 */
package com.valsaro.diary.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsaro.diary.Activities.MainActivity;
import com.valsaro.diary.Models.Diary;
import com.valsaro.diary.Models.Emotion;
import com.valsaro.diary.R;

import java.util.ArrayList;

public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.DiaryViewHolder> {

    private Context context;
    private ArrayList<Diary> diaries;
    private ItemDiaryInSectionListener listener;
    private String sectionTitle;
    private String[] arrayDate;
    /**
     * Shared by every row of this adapter. A long click here sets it and outside code may
     * overwrite it; it decides both checkbox visibility on bind and what a row click reports.
     */
    public boolean isDeleting;

    public void setItemDiaryInSectionListener(ItemDiaryInSectionListener listener) {
        this.listener = listener;
    }

    public interface ItemDiaryInSectionListener{
        void onLongClickItemDiaryInSection(int position);
        void onClickItemDiaryInSection(int position);
        void onClickDeleteItemDiaryInSection(int position);
    }

    /**
     * Leaves diaries and sectionTitle null, so setDiaries and setSectionTitle must be called
     * before rows exist, since getItemCount and the holder constructor read them.
     */
    public DiaryAdapter(Context context) {
        this.context = context;
    }

    public DiaryAdapter(Context context, ArrayList<Diary> diaries, String sectionTitle) {
        this.context = context;
        this.diaries = diaries;
        this.sectionTitle = sectionTitle;
    }

    public ArrayList<Diary> getDiaries() {
        return diaries;
    }

    public void setDiaries(ArrayList<Diary> diaries) {
        this.diaries = diaries;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    @Override
    public DiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiaryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_diary, parent, false));
    }

    @Override
    public void onBindViewHolder(DiaryViewHolder holder, int position) {
        Diary diary = diaries.get(position);
        // The diary's emotion value is used as an index into MainActivity.emotions, so it must lie
        // within that list's range.
        Emotion emotion = MainActivity.emotions.get(diary.getEmotion());
        // The section title may have changed since the holder was created
        arrayDate = sectionTitle.split(" ");
        holder.tvTitle.setText(diary.getTitle());
        holder.tvContent.setText(diary.getContent());
        // Token 0 of the title is shown as the day of week and token 2, with its comma removed, as
        // the day number; a title "W M D, Y" gives "W" and "D", so the title needs at least three
        // space-separated tokens.
        holder.tvDayOfWeek.setText(arrayDate[0]);
        holder.tvNumDayOfWeek.setText(arrayDate[2].replace(",", ""));
        // The checkbox state comes from the model on every bind, so a recycled holder does not
        // keep the previous row's tick.
        holder.cbDiary.setChecked(diary.isChecked());
        holder.imvEmotionIcon.setImageResource(emotion.getResID());
        holder.tvEmotion.setText(emotion.getTextEmotion());

        if (isDeleting) {
            holder.cbDiary.setVisibility(View.VISIBLE);
        } else {
            holder.cbDiary.setVisibility(View.INVISIBLE);
        }

        // The divider is hidden only under the last row; with 3 diaries, position 2 gives size 3
        // == 2 + 1.
        if (diaries.size() == position + 1) {
            holder.itemDiaryLine.setVisibility(View.INVISIBLE);
        } else {
            holder.itemDiaryLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return diaries.size();
    }

    public class DiaryViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvDayOfWeek;
        TextView tvNumDayOfWeek;
        ImageView imvEmotionIcon;
        CheckBox cbDiary;
        TextView tvEmotion;
        LinearLayout ll_item_diary;
        View itemDiaryLine;

        public DiaryViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tvTitleOfDiary);
            tvEmotion = (TextView) itemView.findViewById(R.id.tvEmotionOfDiary);
            tvContent = (TextView) itemView.findViewById(R.id.tvContentOfDiary);
            tvDayOfWeek = (TextView) itemView.findViewById(R.id.tvDayOfWeek);
            tvNumDayOfWeek = (TextView) itemView.findViewById(R.id.tvNumDayOfWeek);
            imvEmotionIcon = (ImageView) itemView.findViewById(R.id.imvEmotionIcon);
            cbDiary = (CheckBox) itemView.findViewById(R.id.cbDiary);
            ll_item_diary = (LinearLayout) itemView.findViewById(R.id.ll_item_diary);
            itemDiaryLine = itemView.findViewById(R.id.itemDiaryLine);

            // Reads sectionTitle while the holder is being constructed, so the title must already
            // be set when RecyclerView creates holders.
            arrayDate = sectionTitle.split(" ");

            ll_item_diary.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Only the flag changes here; other visible rows show their checkbox once they
                    // are rebound.
                    isDeleting = true;
                    // The checkbox is flipped on the view only; the Diary model is not touched
                    // here, and only the position is passed on.
                    cbDiary.setChecked(!cbDiary.isChecked());
                    listener.onLongClickItemDiaryInSection(getAdapterPosition());
                    return true;
                }
            });

            ll_item_diary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In deleting mode a row click acts like a checkbox click, flipping the tick
                    // and reporting a delete selection; otherwise it reports an open.
                    if (isDeleting) {
                        cbDiary.setChecked(!cbDiary.isChecked());
                        listener.onClickDeleteItemDiaryInSection(getAdapterPosition());
                    }  else {
                        listener.onClickItemDiaryInSection(getAdapterPosition());
                    }
                }
            });

            // The checkbox toggles itself when clicked, so this handler only reports the position.
            cbDiary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickDeleteItemDiaryInSection(getAdapterPosition());
                }
            });
        }
    }

}
