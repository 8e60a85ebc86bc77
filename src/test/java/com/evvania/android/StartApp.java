package com.evvania.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start on this machine, with Robolectric as its host (README, "Start"):
 * {@code mvn -B -q verify -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtestOutputToFile=false [-Dlink=<deep link>]}. It starts the server stand-ins,
 * launches LandingActivity as the launcher would (or with the deep link as its data), follows the
 * screens the app opens, then prints the screen in front and draws it to app/target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.evvania.android.LandingActivity");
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
