package rafting.king.gardenphotoeditor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdAdapter extends RecyclerView.Adapter {

    ArrayList<AdItem> items = new ArrayList<>();
    Context context;
    LayoutInflater inflater;


    public AdAdapter(Context context, ArrayList<AdItem> adItemArrayList) {
        this.context = context;
        items = adItemArrayList;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AdViewHolder createAdViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.appdata_ad_items, viewGroup, false);
        return new AdViewHolder(view);
    }

    public void bind(AdViewHolder adViewHolder, int i) {
        adViewHolder.appName.setText(items.get(i).getApplicationName());
        Glide.with(context).asBitmap().load(items.get(i).getIconLink()).centerCrop().placeholder(R.mipmap.ic_launcher).into(adViewHolder.appLogo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createAdViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bind((AdViewHolder) viewHolder,i);
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView appLogo;
        TextView appName;
        LinearLayout getApkLayout, appLayout, backgroundLayout;


        public AdViewHolder(View view) {
            super(view);

            appLogo = view.findViewById(R.id.applogo);
            appName = view.findViewById(R.id.appname);
            getApkLayout = view.findViewById(R.id.getapk);
            appLayout = view.findViewById(R.id.ll_app);
            backgroundLayout = view.findViewById(R.id.llbg);

            appName.setSelected(true);

            getApkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(getAdapterPosition()).getApplicationLink())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });

            appLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(getAdapterPosition()).getApplicationLink())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });

        }
    }
}
