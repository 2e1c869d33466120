/*
 * Shows one template category's thumbnails in a row and opens the tapped template. The constructor
 * splits the image and JSON fields on "@@@" into two lists and prefixes each image name with the
 * template path. It reverses both lists so they stay aligned index for index. Binding loads the
 * image with Glide and passes the position to TemplateItemClickListener, which reads the JSON at
 * that index.
 */
package app.editor.decor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.commonlib.network.pojo.GetTemplateDataRes;
import com.name.shadow.maker.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import net.idik.lib.cipher.so.CipherClient;

public class SubTemplateAdapter extends RecyclerView.Adapter {

    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> jsonDataList = new ArrayList<>();
    public Context context;

    public SubTemplateAdapter(Context context, GetTemplateDataRes templateData) {
        this.context = context;

        String templatePath = CipherClient.getTemplatePath();

        // Both fields must split into the same number of parts; otherwise a tapped image picks up
        // another entry's JSON or runs past the end of the list.
        String[] imgArray = templateData.getImg().split("@@@");
        for (int i = 0; i < imgArray.length; i++) {
            imagePaths.add(templatePath + imgArray[i]);
        }

        Collections.reverse(imagePaths);

        jsonDataList.addAll(Arrays.asList(templateData.getJsonData().split("@@@")));
        Collections.reverse(jsonDataList);
    }

    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubTemplateViewHolder templateViewHolder = (SubTemplateViewHolder) viewHolder;
        Glide
                .with(context)
                .load(imagePaths.get(i))
                .into(templateViewHolder.imageView);

        templateViewHolder.imageView.setOnClickListener(new TemplateItemClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_templete_adapter, viewGroup, false);
        return new SubTemplateViewHolder(inflate);
    }
}
