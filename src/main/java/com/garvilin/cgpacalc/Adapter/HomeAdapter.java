/*
 * Shows a list of Item rows, each an image and a name, and starts a different screen when a row is
 * tapped. Each holder inflates one row layout, is filled from the list at bind time, and listens
 * for taps on its whole row. The screen opened depends only on the row's position, not on the Item
 * stored there, so the order of the list passed in decides which row leads where. Each launch is
 * followed by a slide-left transition.
 */
package com.garvilin.cgpacalc.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.garvilin.cgpacalc.CGPAvity;
import com.garvilin.cgpacalc.Model.Item;
import com.garvilin.cgpacalc.R;
import com.garvilin.cgpacalc.SGPAvity;
import com.garvilin.cgpacalc.info_syllabus;
import com.garvilin.cgpacalc.my_profile;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.RecyclerViewHolder> {

    private LayoutInflater layoutInflater;
    private ArrayList<Item> items;
    private Context context;

    /**
     * The inflater and the stored context come from the same context, which later starts the
     * target screens. The list is kept by reference, so later changes to it show only after the
     * adapter is notified.
     */
    public HomeAdapter(Context context, ArrayList<Item> items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = layoutInflater.inflate(R.layout.adapter_home_layout, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        Item item = items.get(position);
        holder.image.setImageResource(item.getDrawable());
        holder.appName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image;
        private TextView appName;
        private TextView appDesc;


        private RecyclerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_home);
            appName = itemView.findViewById(R.id.app_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions 0 to 3 map to the four target screens. Any other value, including the -1
            // RecyclerView reports for a holder that is no longer bound, matches no case and
            // starts nothing.
            switch (getAdapterPosition()) {
                case 0:

                    Intent intent = new Intent(context, SGPAvity.class);
                    context.startActivity(intent);

                    Animatoo.animateSlideLeft(context);

                    break;


                case 1:

                    Intent intent2 = new Intent(context, CGPAvity.class);
                    context.startActivity(intent2);

                    Animatoo.animateSlideLeft(context);

                    break;
                case 2:

                    Intent intent3 = new Intent(context, info_syllabus.class);
                    context.startActivity(intent3);

                    Animatoo.animateSlideLeft(context);
                    break;

                case 3:

                    Intent intent4 = new Intent(context, my_profile.class);
                    context.startActivity(intent4);

                    Animatoo.animateSlideLeft(context);
                    break;


            }

        }
    }
}
