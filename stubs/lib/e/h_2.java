package e;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for AppCompatActivity under the name the app's activities extend. */
public class h_2 extends AppCompatActivity {
}
