/*
 * Village screen for children. The play button opens a language-specific video in an external
 * player, and six elf buttons each open ElfActivity with an "elf" extra from 1 to 6. The click
 * handlers are connected by ButterKnife.inject in onCreate, and the action bar home button closes
 * the screen.
 */
package com.valnezo.pnp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;

public class SantasVillageActivity extends PNPActivity {

    /**
     * The %s is filled with the upper-cased app language, so a language of "fr" gives a file name
     * ending in VillagePN-FR.mp4.
     */
    private static final String VIDEO_URL     = "https://assets.video-host.example/mobile/VillagePN-%s.mp4";
    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG           = SantasVillageActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santas_village);
        // Must come after setContentView, because the injector looks up the play and elf views in
        // the inflated layout.
        ButterKnife.inject(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setTypeface(PNPApplication.getInstance().getTypeface());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.play_btn)
    public void onClickPlay() {
        sendAnalyticsEvent("KIDS_village_player");
        String videoUrl = String.format(VIDEO_URL,
                PNPApplication.getInstance().getAppController().getLanguage().toUpperCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        try {
            // If no app can play video, ActivityNotFoundException is swallowed and the tap has no
            // visible effect.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Do nothing
        }
    }

    @OnClick(R.id.elf1)
    public void onClickLutin1() {
        Intent intent = new Intent(this, ElfActivity.class);
        // The number tells ElfActivity which of the six elf buttons was tapped. Each handler
        // differs only in this value.
        intent.putExtra("elf", 1);
        startActivity(intent);
    }

    @OnClick(R.id.elf2)
    public void onClickLutin2() {
        Intent intent = new Intent(this, ElfActivity.class);
        intent.putExtra("elf", 2);
        startActivity(intent);
    }

    @OnClick(R.id.elf3)
    public void onClickLutin3() {
        Intent intent = new Intent(this, ElfActivity.class);
        intent.putExtra("elf", 3);
        startActivity(intent);
    }

    @OnClick(R.id.elf4)
    public void onClickLutin4() {
        Intent intent = new Intent(this, ElfActivity.class);
        intent.putExtra("elf", 4);
        startActivity(intent);
    }

    @OnClick(R.id.elf5)
    public void onClickLutin5() {
        Intent intent = new Intent(this, ElfActivity.class);
        intent.putExtra("elf", 5);
        startActivity(intent);
    }

    @OnClick(R.id.elf6)
    public void onClickLutin6() {
        Intent intent = new Intent(this, ElfActivity.class);
        intent.putExtra("elf", 6);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finishing, the item is still passed to the superclass, so the base class
                // sees every selection, including home.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenName() {
        // Fixed screen name returned to the PNPActivity base class.
        return "KIDS_village";
    }
}
