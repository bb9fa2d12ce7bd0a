/*
 * Backs the RecyclerView grid with the list it is given, kept by reference and not copied.
 * getItemCount reports the list's size. onCreateViewHolder inflates an album_card and caches its
 * title and thumbnail views in MyViewHolder. onBindViewHolder then fills those cached views from
 * the album at a position and wires the tap.
 */
package ma.amine.social;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one card per album, with its name and icon; a tap on a card opens the album's site.
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    private Context mContext;
    private List<Album> albumList;

    /**
     * The views are looked up once per card here, so each later bind reuses them without searching
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the card's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener below can capture it.
        final Album album = albumList.get(position);
        holder.title.setText(album.getName());
        holder.thumbnail.setImageResource(album.getThumbnail());
        // Holders are reused for other positions, so the listener is replaced on every bind;
        // otherwise a recycled card would open the album it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(album.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
