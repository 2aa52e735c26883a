// Stand-in for the app's Firebase setup helper: initializes the FirebaseApp stand-in.
package setup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class FirebaseSetup {
    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
