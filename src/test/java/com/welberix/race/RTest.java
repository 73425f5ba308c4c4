/*
 * Robolectric tests that check the app's generated resources against the packaged app: the
 * manifest's label, icon and theme, that several layouts inflate and contain their views, and that
 * every R constant maps back to a resource of the same type and name. The layout tests share one
 * helper, which inflates a layout and asserts that each given id is found under its root.
 */
package com.welberix.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void manifestTakesLabelIconAndThemeFromResources() {
        ApplicationInfo info = context.getApplicationInfo();
        // Reading the label through labelRes means it must come from a string resource, not a
        // literal.
        assertEquals("Race", context.getString(info.labelRes));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void purchaseDialogInflatesWithMessageInsideBody() {
        // Searching from body means message must be a descendant of body, not just somewhere in
        // the layout.
        assertNotNull(inflate(R.layout.progress_dialog).findViewById(R.id.body).findViewById(R.id.message));
    }

    @Test
    public void adLayoutsInflateWithTheirViews() {
        inflate(R.layout.unityads_button_audio_toggle, R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX);
        inflate(R.layout.unityads_button_pause, R.id.unityAdsPauseButton);
        // With no ids given, this only checks that the layout inflates without throwing.
        inflate(R.layout.unityads_view_video_paused);
        inflate(R.layout.unityads_view_video_play, R.id.unityAdsVideoView, R.id.unityAdsVideoSkipText,
                R.id.unityAdsVideoBufferingText, R.id.unityAdsVideoCountDown, R.id.unityAdsVideoTimeLeftPrefix,
                R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix, R.id.unityAdsAudioToggleView);
    }

    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Dots in style names become underscores in R fields, so a field named
                // Theme_Dialog is expected to resolve to style/Theme.Dialog.
                assertEquals("com.welberix.race:" + type.getSimpleName() + "/" + field.getName().replace("Theme_", "Theme."),
                        context.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    private View inflate(int layout, int... ids) {
        // With a null parent the root's layout params are not applied, which does not matter for
        // id lookups.
        View root = LayoutInflater.from(context).inflate(layout, null);
        for (int id : ids) {
            assertNotNull(root.findViewById(id));
        }
        return root;
    }
}
