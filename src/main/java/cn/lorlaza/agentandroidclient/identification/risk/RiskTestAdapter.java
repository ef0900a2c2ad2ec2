/*
 * Lists risk test questions, drawing each RiskEntity as a row with an optional title, a question,
 * up to five answer texts and five check icons. getView inflates a row only when no recycled view
 * is given, keeps its ViewHolder in the view's tag and updates the holder's position on every
 * bind. A tap on an icon is handled by the holder: it redraws the five icons and reports the
 * choice and the row position through NumberCallBack. getView draws the icons from
 * entity.getNumber(), so a rebound row shows what the entity holds, not the last tap.
 */
package cn.lorlaza.agentandroidclient.identification.risk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import java.util.List;

public class RiskTestAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept by reference, so its changes show once the adapter is refreshed.
     */
    private List<RiskEntity> list;
    /**
     * Passed to each ViewHolder this adapter creates; it receives every icon tap.
     */
    private NumberCallBack callBack;

    public RiskTestAdapter(Context context, List<RiskEntity> list, NumberCallBack numberCallBack) {
        this.context = context;
        this.list = list;
        this.callBack = numberCallBack;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids follow list order, not the entity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only for a fresh row; a recycled view already carries its holder and click
        // listeners in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_risk, parent, false);
            convertView.setTag(new ViewHolder(convertView, callBack));
        }
        RiskEntity entity = list.get(position);

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Needed on every bind: a recycled holder still has the position of the row it showed
        // before, and its taps report that value.
        viewHolder.setPosition(position);

        // Visibility is set both ways because a recycled row may have hidden the title for an
        // earlier entity.
        if (!"".equals(entity.getTitle())) {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(entity.getTitle());
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }
        // A null or empty question hides the question view.
        if (entity.getQuestion() != null && !"".equals(entity.getQuestion())) {
            viewHolder.question.setText(entity.getQuestion());
        } else {
            viewHolder.question.setVisibility(View.GONE);
        }
        // Each answer index fills one text view, and rows four and five follow the count. With
        // three answers, i == 2 hides both. With four, i == 2 hides them and i == 3 shows row four
        // again. With five, i == 4 also shows row five. With fewer than three, both rows keep the
        // visibility they had before. An empty list leaves all answer texts unchanged.
        if (!entity.getAnswer().isEmpty()) {
            for (int i = 0; i < entity.getAnswer().size(); i++) {
                if (i == 0) {
                    // Each answer is cast to CharSequence, so an element of another type throws
                    // here.
                    viewHolder.txt_one.setText((CharSequence) entity.getAnswer().get(0));
                }
                if (i == 1) {
                    viewHolder.txt_two.setText((CharSequence) entity.getAnswer().get(1));
                }
                if (i == 2) {
                    viewHolder.txt_three.setText((CharSequence) entity.getAnswer().get(2));
                    viewHolder.linFour.setVisibility(View.GONE);
                    viewHolder.linFive.setVisibility(View.GONE);
                }
                if (i == 3) {
                    viewHolder.linFour.setVisibility(View.VISIBLE);
                    viewHolder.linFive.setVisibility(View.GONE);
                    viewHolder.txt_four.setText((CharSequence) entity.getAnswer().get(3));
                }
                if (i == 4) {
                    viewHolder.linFive.setVisibility(View.VISIBLE);
                    viewHolder.txt_five.setText((CharSequence) entity.getAnswer().get(4));
                }
            }
        }

        // Number 0 means nothing is chosen and clears all five icons, while 1 to 5 marks exactly
        // that icon. Any other value leaves the icons as the recycled row last drew them.
        if (entity.getNumber() == 0) {
            viewHolder.imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFive.setImageResource(R.mipmap.icon_checkbox_nor);
        }
        if (entity.getNumber() == 1) {
            viewHolder.imgOne.setImageResource(R.mipmap.icon_checkbox_click);
            viewHolder.imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFive.setImageResource(R.mipmap.icon_checkbox_nor);

        }
        if (entity.getNumber() == 2) {
            viewHolder.imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgTwo.setImageResource(R.mipmap.icon_checkbox_click);
            viewHolder.imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFive.setImageResource(R.mipmap.icon_checkbox_nor);

        }
        if (entity.getNumber() == 3) {
            viewHolder.imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgThree.setImageResource(R.mipmap.icon_checkbox_click);
            viewHolder.imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFive.setImageResource(R.mipmap.icon_checkbox_nor);

        }
        if (entity.getNumber() == 4) {
            viewHolder.imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFour.setImageResource(R.mipmap.icon_checkbox_click);
            viewHolder.imgFive.setImageResource(R.mipmap.icon_checkbox_nor);

        }
        if (entity.getNumber() == 5) {
            viewHolder.imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
            viewHolder.imgFive.setImageResource(R.mipmap.icon_checkbox_click);
        }

        return convertView;
    }

    /**
     * Holds one row's views and acts as the click listener for its five icons, so position and s
     * live with the row view and are reused with it.
     */
    public static class ViewHolder implements View.OnClickListener {

        private TextView title;
        private TextView question;
        private TextView txt_one;
        private TextView txt_two;
        private TextView txt_three;
        private TextView txt_four;
        private TextView txt_five;
        private ImageView imgOne;
        private ImageView imgTwo;
        private ImageView imgThree;
        private ImageView imgFour;
        private ImageView imgFive;
        private int position;

        private NumberCallBack numberCallBack;
        private LinearLayout linFour;
        private LinearLayout linFive;

        public ViewHolder(View itemView, NumberCallBack numberCallBacks) {
            super();

            this.numberCallBack = numberCallBacks;

            linFour = (LinearLayout) itemView.findViewById(R.id.line4);
            // position is still its default 0 when the constructor runs, so both rows are tagged
            // 0, and setPosition does not update these tags.
            linFour.setTag(position);

            linFive = (LinearLayout) itemView.findViewById(R.id.line5);
            linFive.setTag(position);

            title = (TextView) itemView.findViewById(R.id.title);
            question = (TextView) itemView.findViewById(R.id.question);

            txt_one = (TextView) itemView.findViewById(R.id.txt_one);
            txt_two = (TextView) itemView.findViewById(R.id.txt_two);
            txt_three = (TextView) itemView.findViewById(R.id.txt_three);
            txt_four = (TextView) itemView.findViewById(R.id.txt_four);
            txt_five = (TextView) itemView.findViewById(R.id.txt_five);

            imgOne = (ImageView) itemView.findViewById(R.id.img_one);
            imgTwo = (ImageView) itemView.findViewById(R.id.img_two);
            imgThree = (ImageView) itemView.findViewById(R.id.img_three);
            imgFour = (ImageView) itemView.findViewById(R.id.img_four);
            imgFive = (ImageView) itemView.findViewById(R.id.img_five);

            // One listener serves all five icons; onClick tells them apart by view id.
            imgOne.setOnClickListener(this);
            imgTwo.setOnClickListener(this);
            imgThree.setOnClickListener(this);
            imgFour.setOnClickListener(this);
            imgFive.setOnClickListener(this);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Each case marks the tapped icon, clears the other four, stores the choice in s and
         * reports it with the bound position: tapping the third icon in row 7 calls solve(3, 7).
         * Only the icons are redrawn here, so the callback has to record the choice on the entity
         * for it to show after a rebind.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_one:
                    imgOne.setImageResource(R.mipmap.icon_checkbox_click);
                    imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFive.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgOne.setTag(1);
                    s = 1;
                    numberCallBack.solve(s, getPosition());
                    break;
                case R.id.img_two:
                    imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgTwo.setImageResource(R.mipmap.icon_checkbox_click);
                    imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFive.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgTwo.setTag(2);
                    s = 2;
                    numberCallBack.solve(s, getPosition());
                    break;
                case R.id.img_three:
                    imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgThree.setImageResource(R.mipmap.icon_checkbox_click);
                    imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFive.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgThree.setTag(3);
                    s = 3;
                    numberCallBack.solve(s, getPosition());
                    break;
                case R.id.img_four:
                    imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFour.setImageResource(R.mipmap.icon_checkbox_click);
                    imgFive.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFour.setTag(4);
                    s = 4;
                    numberCallBack.solve(s, getPosition());
                    break;
                case R.id.img_five:
                    imgOne.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgTwo.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgThree.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFour.setImageResource(R.mipmap.icon_checkbox_nor);
                    imgFive.setImageResource(R.mipmap.icon_checkbox_click);
                    s = 5;
                    numberCallBack.solve(s, getPosition());
                    break;

            }

        }

        /**
         * Last choice tapped in this holder, 1 to 5, or 0 before any tap; a recycled holder keeps
         * the value from its earlier row.
         */
        private int s;


        public int getS() {
            return s;
        }

        public void setS(int s) {
            this.s = s;
        }
    }

    /**
     * number is the tapped choice from 1 to 5, and position is the adapter index of the row that
     * was bound when the tap happened.
     */
    public interface NumberCallBack {
        void solve(int number, int position);
    }

}
