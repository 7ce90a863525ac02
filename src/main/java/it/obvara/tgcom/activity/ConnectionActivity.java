package it.obvara.tgcom.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older version's web view screens.
 */
public class ConnectionActivity extends AppCompatActivity {
}
