/*
 * Exercises bundled code under Robolectric. It covers YoYo entrance techniques on a laid-out view,
 * and the circular reveal both through createCircularReveal and through the pre-L animator
 * wrapper. It also covers a Volley request against a local HTTP server, and SplashConfig defaults
 * with LayoutEdges. Callbacks from every listener append to heard, and the tests compare its
 * order. Time advances by idling the main looper's clock, which runs the animation frames due by
 * then.
 */
package io.codetail.animation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daldavel.screen.lib.model.SplashConfig;
import com.daldavel.screen.lib.utils.LayoutEdges;
import com.daldavel.screen.lib.utils.SplashConfigUtil;
import com.google.android.gms.internal.Volley;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sun.net.httpserver.HttpServer;
import com.taldalio.soundbooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BundledLibrariesTest {

    /**
     * JUnit builds a new instance for each test, so this list starts empty in each.
     */
    final List<String> heard = new ArrayList<>();

    /** A container that reveals its child, as the library's callers write one. */
    class Container extends FrameLayout implements RevealAnimator {
        /**
         * Set by the reveal library through attachRevealInfo when createCircularReveal finds this
         * container as the target's parent.
         */
        RevealAnimator.RevealInfo info;
        /**
         * Driven by the CLIP_RADIUS property through setRevealRadius during the pre-L reveal.
         */
        float radius;

        Container(Context context) {
            super(context);
        }

        public void onRevealAnimationStart() {
            heard.add("container start");
        }

        public void attachRevealInfo(RevealAnimator.RevealInfo info) {
            this.info = info;
        }

        public void onRevealAnimationEnd() {
            heard.add("container end");
        }

        public float getRevealRadius() {
            return radius;
        }

        public void setRevealRadius(float radius) {
            this.radius = radius;
        }
    }

    final SupportAnimator.AnimatorListener revealListener = new SupportAnimator.AnimatorListener() {
        public void onAnimationStart() {
            heard.add("start");
        }

        public void onAnimationCancel() {
            heard.add("cancel");
        }

        public void onAnimationEnd() {
            heard.add("end");
        }
    };

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void techniquesPlayEntrancesThatEndInPlace() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        parent.addView(view);
        // The view is laid out 100 px high inside a 400 px parent; both techniques take their
        // start offsets from these sizes.
        parent.layout(0, 0, 400, 400);
        view.layout(0, 0, 100, 100);
        YoYo.with(Techniques.FadeInDown).duration(1000).withListener(new ViewAnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                heard.add("start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                heard.add("end");
            }
        }).playOn(view);
        idleFor(500);
        assertTrue(view.getAlpha() > 0 && view.getAlpha() < 1);
        // FadeInDown starts a quarter of the view's height above its place, -25 px for 100, so
        // halfway through it lies strictly between that and 0.
        assertTrue(view.getTranslationY() < 0 && view.getTranslationY() > -25);
        idleFor(600);
        assertEquals(1, view.getAlpha(), 0);
        assertEquals(0, view.getTranslationY(), 0);

        YoYo.with(Techniques.SlideInUp).duration(1000).playOn(view);
        idleFor(500);
        // SlideInUp starts the parent's height minus the view's top below its place, 400 px here,
        // and ends at 0.
        assertTrue(view.getTranslationY() > 0 && view.getTranslationY() < 400);
        idleFor(600);
        assertEquals(0, view.getTranslationY(), 0);
        // Only one start and one end, because the second technique was played with no listener.
        assertEquals(List.of("start", "end"), heard);
    }

    @Test
    public void revealTellsContainerAndRunsOnBothPaths() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Container container = new Container(activity);
        View child = new View(activity);
        container.addView(child);
        activity.setContentView(container);
        // The arguments are centre 10, 20 and radii 0 to 50; the library hands them to the
        // container found as the child's parent.
        SupportAnimator reveal = ViewAnimationUtils.createCircularReveal(child, 10, 20, 0, 50);
        assertEquals(10, container.info.centerX);
        assertEquals(20, container.info.centerY);
        assertEquals(50, container.info.endRadius, 0);
        assertSame(child, container.info.getTarget());
        reveal.setDuration(300);
        reveal.addListener(revealListener);
        reveal.start();
        idleFor(400);
        // No container entries appear here, because this path doesn't call the container's hooks,
        // while the pre-L path below does.
        assertEquals(List.of("start", "end"), heard);

        heard.clear();
        ObjectAnimator radius = ObjectAnimator.ofFloat(container, RevealAnimator.CLIP_RADIUS, 0, 100);
        // Added before pre21 adds revealListener, so the container hears start and end just ahead
        // of it, as the expected order shows.
        radius.addListener(new RevealAnimator.RevealFinishedGingerbread(container));
        SupportAnimatorPreL pre21 = new SupportAnimatorPreL(radius, container);
        pre21.setDuration(300);
        pre21.addListener(revealListener);
        pre21.start();
        // At 150 of 300 ms the radius lies between its bounds; 350 ms in all passes the end.
        idleFor(150);
        assertTrue(container.radius > 0 && container.radius < 100);
        idleFor(200);
        assertEquals(100, container.radius, 0);
        assertEquals(List.of("container start", "start", "container end", "end"), heard);
    }

    @Test
    public void requestQueueCachesInVolleyFolderAndPerformsRequests() throws Exception {
        // Port 0 asks the system for a free port on loopback; the 5 in the headers is the byte
        // length of hello.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("hello".getBytes());
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        RequestQueue queue = Volley.newRequestQueue(context, null);
        List<String> bodies = new ArrayList<>();
        queue.add(new StringRequest(Request.Method.GET,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/", bodies::add,
                error -> bodies.add(error.toString())));
        // Volley hands responses to the main looper, so the loop sleeps and idles it until a body
        // or an error arrives, for at most 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && bodies.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The queue and the server are stopped before asserting, so a failed check doesn't leave
        // their threads running.
        queue.stop();
        server.stop(0);
        assertEquals(List.of("hello"), bodies);
        // Creating the queue makes a volley folder under the app's cache dir.
        assertTrue(new File(context.getCacheDir(), "volley").isDirectory());
    }

    @Test
    public void splashConfigDefaultsAndLayoutEdges() {
        SplashConfig config = new SplashConfig();
        config.setTitle("Title");
        config.setAnimationDuration(5);
        config.setTextAnimation(Techniques.FadeInDown);
        config.setLogoText("logo");
        assertEquals(1, SplashConfigUtil.getTitleVisibility(config));
        // resetDefaults overwrites the title, duration and animation set above as well, not only
        // fields left unset.
        config.resetDefaults();
        assertEquals("Awesome Splash Screen", config.getTitle());
        assertEquals(2000, config.getAnimationDuration());
        assertEquals(Techniques.SlideInUp, config.getTextAnimation());
        assertEquals(R.color.bckg, config.getBackgroundColor());
        assertEquals(2, SplashConfigUtil.getTitleVisibility(config));

        RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());
        // LayoutEdges reads back the bounds set here; an edge code it doesn't know gives 0.
        layout.layout(10, 20, 110, 220);
        assertEquals(10, LayoutEdges.getEdge(layout, LayoutEdges.LEFT));
        assertEquals(20, LayoutEdges.getEdge(layout, LayoutEdges.TOP));
        assertEquals(110, LayoutEdges.getEdge(layout, LayoutEdges.RIGHT));
        assertEquals(220, LayoutEdges.getEdge(layout, LayoutEdges.BOTTOM));
        assertEquals(0, LayoutEdges.getEdge(layout, 99));
    }
}
