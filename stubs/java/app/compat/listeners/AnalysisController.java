// Stands in for the screens' base class, appcompat's AppCompatActivity under the decompiler's name.
package app.compat.listeners;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AnalysisController extends AppCompatActivity
{
}
