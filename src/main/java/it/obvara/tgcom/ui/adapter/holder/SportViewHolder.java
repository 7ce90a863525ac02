/*
 * Holds two buttons, one for the league table and one for live matches; each click asks
 * ConfigurationManager for the matching link and shows a short toast.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ConfigurationManager;

public class SportViewHolder extends BaseViewHolder {

    private static final String TAG = "SportViewHolder";

    private Button serieA;
    private Button live;

    /**
     * Both listeners are attached once in the constructor, since they use no bound data; this
     * holder has no bind method.
     */
    public SportViewHolder(View itemView) {
        super(itemView);

        serieA = (Button) itemView.findViewById(R.id.classifica);
        live = (Button) itemView.findViewById(R.id.live);

        serieA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigurationManager.getRTISportLinkToRank();
                Toast.makeText(App.getContext(), "classifica serie a", Toast.LENGTH_SHORT).show();
            }
        });

        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigurationManager.getRTISportLinkToLive();
                Toast.makeText(App.getContext(), "dirette partite", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
