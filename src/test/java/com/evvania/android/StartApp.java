package com.evvania.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start on this machine, with Robolectric as its host (README, "Start"). It starts the
 * server stand-ins, launches the manifest's LAUNCHER activity as the launcher would (or with the deep
 * link of -Dlink as its data), follows the screens the app opens, then prints the screen in front and
 * draws it to app/target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String link = System.getProperty("link");
        if (link != null && !link.isEmpty()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        AppHost host = new AppHost();
        host.launch(intent);
        View front = host.frontView();
        System.out.println("Screen: " + host.top().getClass().getName());
        System.out.println(AppHost.text(front));
        File png = new File("target/start/screen.png");
        AppHost.savePng(front, png);
        System.out.println("Drawn to " + png.getAbsolutePath());
    }
}
