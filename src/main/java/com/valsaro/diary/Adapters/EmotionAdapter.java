/*
 * Displays a list of Emotion entries, each row showing the emotion's text and icon, and reports
 * the position of a tapped row through EmotionDialogItemListener. The listener has to be set
 * before any row is tapped, because the click handler calls it directly.
 */
package com.valsaro.diary.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsaro.diary.Models.Emotion;
import com.valsaro.diary.R;

import java.util.ArrayList;

public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.EmotionViewHolder> {

    private Context context;
    /**
     * Held by reference; binding and getItemCount read it directly, so changes to the list show
     * only after a notify call on this adapter.
     */
    private ArrayList<Emotion> emotions;
    private EmotionDialogItemListener listener;

    public void setEmotionDialogItemListener(EmotionDialogItemListener listener) {
        this.listener = listener;
    }

    public interface EmotionDialogItemListener{
        void onClickEmotionItem(int position);
    }

    public EmotionAdapter(Context context, ArrayList<Emotion> emotions) {
        this.context = context;
        this.emotions = emotions;
    }

    @Override
    public EmotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmotionViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_emotion, parent, false));
    }

    @Override
    public void onBindViewHolder(EmotionViewHolder holder, int position) {
        holder.tv_item_emotion.setText(emotions.get(position).getTextEmotion());
        holder.imv_item_emotion.setImageResource(emotions.get(position).getResID());
    }

    @Override
    public int getItemCount() {
        return emotions.size();
    }

    public class EmotionViewHolder extends RecyclerView.ViewHolder {
        ImageView imv_item_emotion;
        TextView tv_item_emotion;
        LinearLayout ll_item_emotion;

        public EmotionViewHolder(View itemView) {
            super(itemView);
            imv_item_emotion = (ImageView) itemView.findViewById(R.id.imv_item_emotion);
            tv_item_emotion = (TextView) itemView.findViewById(R.id.tv_item_emotion);
            ll_item_emotion = (LinearLayout) itemView.findViewById(R.id.ll_item_emotion);
            // The whole row's LinearLayout is the click target, and the reported position is the
            // holder's adapter position at click time, not the one it was bound with.
            ll_item_emotion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickEmotionItem(getAdapterPosition());
                }
            });
        }
    }
}
