package v1;

import androidx.preference.Preference;

/**
 * Interface to customize the content provided on the {@link Preference} summary.
 */
public interface a_2 {

  /**
   * Forwards the generation of the summary to the client.
   *
   * @param preference The preference for which the summary is customized.
   * @return Summary text.
   */
  CharSequence a(Preference preference);
}
