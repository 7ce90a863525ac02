/*
 * Binds a list of live channels into RecyclerView rows. Each row shows the current programme
 * title, its start and end times, a bar for how much has aired, and a channel thumbnail loaded
 * through Glide. The row whose channel is flagged as current gets its own background and tint.
 * Taps are resolved to the adapter position and forwarded, together with the matching channel, to
 * the live skin view.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.ChannelInfo;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LiveContentAdapter extends RecyclerView.Adapter<LiveContentAdapter.ViewHolder> {

    /**
     * The list must be set before the RecyclerView asks for a count or binds a row, because both
     * read it without a null check.
     */
    public List <ChannelInfo> items;
    /**
     * This view receives channel taps; when it is null, taps are ignored.
     */
    public RTILabLiveSkinView liveSkinView;


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

       public final TextView titleView;
       public final TextView startEndTimeView;
       public final ProgressBar progressBar;
       public final ImageView channelImageView;
       public final RelativeLayout channelContainer;


        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            startEndTimeView = (TextView) view.findViewById(R.id.start_end_time);
            channelImageView = (ImageView) view.findViewById(R.id.channelImage);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_time);
            channelContainer = view.findViewById(R.id.channelContainer);

            // The whole row is the click target, and this holder handles the click.
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
           if(liveSkinView!=null){
               // The position is NO_POSITION while the row is not bound to the adapter, and the
               // tap is then dropped.
               int position = this.getBindingAdapterPosition();

               if (position != RecyclerView.NO_POSITION) {
                   // When the list is null or empty, null is passed for the channel instead of
                   // indexing into the list.
                   liveSkinView.onChannelSelected(position, ((items!=null&&!items.isEmpty())?items.get(position):null));
               }
           }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_live_content_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        View context = holder.itemView;
        View view = holder.channelContainer;
        String humanFriendlyTimeStart;
        String humanFriendlyTimeEnd;
        // The bar defaults to full, which is the value kept once the programme has ended.
        double percentage = 100.0;

        // Every path below re-tints this drawable, so a recycled row that was highlighted gets the
        // white tint back.
        Drawable customProgressDrawable = holder.progressBar.getProgressDrawable();


        ChannelInfo channelInfo = items.get(position);

        //Set title
        holder.titleView.setText(channelInfo.programTitle());

        //set progress bar
        if(channelInfo.startTime()!=null && channelInfo.endTime()!=null){


            Date date = new Date();
            Calendar calendar = Calendar.getInstance();

            Date startDate = new Date();
            startDate.setTime(channelInfo.startTime());
            Date endDate = new Date();
            endDate.setTime(channelInfo.endTime());

            // Calculate the progress as a percentage
            if (date.getTime() < endDate.getTime()) {
                // Despite its name, elapsedDuration is the time remaining. A 10:00-11:00 programme
                // at 10:15 leaves 45 of 60 minutes, so percentage = 100 - 75 = 25. Before the
                // start, the remaining time exceeds the total and the result drops below zero.
                long totalDuration = endDate.getTime() - startDate.getTime();
                long elapsedDuration = endDate.getTime() - date.getTime();
                percentage = 100.0 - ((double) elapsedDuration / totalDuration) * 100.0;
            }
            //formatting time to display
            calendar.setTimeInMillis(channelInfo.startTime());
            // Calendar.getInstance supplies the hours and minutes in the device's default time
            // zone.
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            calendar.setTimeInMillis(channelInfo.endTime());
            int hoursEnd = calendar.get(Calendar.HOUR_OF_DAY);
            int minutesEnd = calendar.get(Calendar.MINUTE);


            // Each part is zero-padded to two digits, so 9:05 becomes 09:05, and the string
            // resource then joins the start and end values.
            humanFriendlyTimeStart = String.format(Locale.ITALIAN, "%02d", hours) + ":" + String.format(Locale.ITALIAN, "%02d", minutes);
            humanFriendlyTimeEnd = String.format(Locale.ITALIAN, "%02d", hoursEnd) + ":" + String.format(Locale.ITALIAN, "%02d", minutesEnd);

            //Set start end time
            String timeStartEnd = String.format(context.getContext().getResources().getString(R.string.time_live_channel),humanFriendlyTimeStart,humanFriendlyTimeEnd);
            holder.startEndTimeView.setText(timeStartEnd);

            //Set progress bar
            holder.progressBar.setMax(100);
            // Rounding up turns 24.2 into 25, so a programme just past its start shows at least 1.
            holder.progressBar.setProgress((int) Math.ceil(percentage));
            customProgressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            holder.progressBar.setProgressDrawable(customProgressDrawable);


        }else{
            // Without both times, the row shows no time text and an empty bar.
            holder.startEndTimeView.setText("");
            holder.progressBar.setProgress(0);
            customProgressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            holder.progressBar.setProgressDrawable(customProgressDrawable);
        }


        //Highlight current channel
        if(Util.isTrue(channelInfo.isCurrent())){
            // This runs after the time branches, so its purple tint replaces the white tint they
            // set.
            view.setBackgroundColor(Color.parseColor("#27303a"));
            view.setAlpha(1);
            customProgressDrawable.setColorFilter(Color.parseColor("#B781EB"), PorterDuff.Mode.SRC_IN);
            holder.progressBar.setProgressDrawable(customProgressDrawable);
        }else{
            // Both the alpha and the background are set in each branch, so a recycled row never
            // keeps the highlight.
            view.setAlpha(0.75f);
            view.setBackgroundColor(Color.BLACK);
        }


        // The thumbnail is center-cropped to a 100 dp square converted to pixels.
        int imageWidth = PlayerSkinUtils.dpToPx(context.getContext(),100);
        int imageHeight = PlayerSkinUtils.dpToPx(context.getContext(),100);

        // The load is skipped when the context is no longer alive, leaving whatever image a
        // recycled row already held.
        if (SdkUtils.isContextAlive(context.getContext())) {
            Glide.with(context.getContext())
                    .asBitmap()
                    .load(channelInfo.thumbnailUrl()).apply(((new RequestOptions())).override(imageHeight, imageWidth).centerCrop()).into(holder.channelImageView);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
