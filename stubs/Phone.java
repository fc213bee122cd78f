// Stand-in for the phone and the account sign-in: starts MainActivity under Robolectric, signs in a User with
// the help type given to stubs/phone.sh, prints the Help screen, then whether the app configuration was loaded.

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.garbelix.ico.icomanager.MainActivity;
import fr.garbelix.ico.icomanager.legacy.apiModel.User;
import fr.garbelix.ico.icomanager.legacy.apiModel.UserHelpType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    @Test
    public void signInAndShowHelp() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.getUserLiveData().setValue(new User(UserHelpType.valueOf(System.getProperty("helpType"))));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup screen = (ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).requireView();
        for (int i = 0; i < screen.getChildCount(); i += 2) {
            ViewGroup list = (ViewGroup) screen.getChildAt(i + 1);
            List<CharSequence> items = new ArrayList<>();
            for (int j = 0; j < list.getChildCount(); j++) {
                items.add(((TextView) list.getChildAt(j)).getText());
            }
            System.out.println(((TextView) screen.getChildAt(i)).getText() + " " + items);
        }
        for (int i = 0; i < 150 && activity.getAppConfiguration() == null && ShadowLog.getLogsForTag(MainActivity.TAG).isEmpty(); i++) {
            Thread.sleep(100);
        }
        System.out.println(activity.getAppConfiguration() != null ? "App configuration loaded" : ShadowLog.getLogsForTag(MainActivity.TAG).get(0).throwable);
    }
}
