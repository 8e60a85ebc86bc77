package com.evvania.android.data;

import com.evvania.android.data.promotions.Promotions;

import java.util.ArrayList;

/**
 * Remote app configuration. Field names mirror the configuration keys.
 */
public class ConfigurationModel {

  public String product_image_url;
  public String category_image_url;

  public String product_gallery_url;
  public AndroidConfiguration android;
  public Promotions promotions;

  public String version;
  public String nawe_resize_url;
  public String update_version_message;
  private Permalink permalinks;
  /**
   * The getter still guards against null because this public field can be reassigned.
   */
  public ArrayList<Integer> elite_experiment_elite_values = new ArrayList<>();


  public static class AndroidConfiguration {
    public String title;
    public String subtitle;
    public boolean force_update;
    public int version;
    public ArrayList<VersionEligibleForUpdate> eligible_versions_for_update;

    /**
     * Returns the update eligibility for the given version, built from the data at
     * "android" level when the version is older than it, otherwise taken from the
     * eligibility array; null when the version is not eligible.
     */
    public VersionEligibleForUpdate getVersionUpdateEligibile(int currentVersion){

      // Any build older than "version" is eligible, using the top-level values. For example, with
      // version 120 a current version of 118 qualifies.
      if (currentVersion < version) {
        return new VersionEligibleForUpdate(title, subtitle, force_update);
      }

       if(eligible_versions_for_update != null
           && eligible_versions_for_update.size() > 0){

        for (VersionEligibleForUpdate versionEligibleForUpdate : eligible_versions_for_update){

          // we found the eligibility object just return it
          if(versionEligibleForUpdate.version == currentVersion ){

            // title and subtitle are always taken from the main level
            versionEligibleForUpdate.setTitle(title);
            versionEligibleForUpdate.setSubtitle(subtitle);
            return versionEligibleForUpdate;
          }
        }
      }

      return null;
    }

    public boolean currentVersionIsEligibleForUpdate(int currentVersion) {
      return getVersionUpdateEligibile(currentVersion) != null;
    }
  }

  /**
   * The constructor leaves version at 0; only array entries carry their own version.
   */
  public static class VersionEligibleForUpdate {
    public String title;
    public String subtitle;
    public boolean force_update;
    public int version;

    public VersionEligibleForUpdate(String title, String subtitle, boolean force_update) {
      this.title = title;
      this.subtitle = subtitle;
      this.force_update = force_update;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
    }
  }

  /**
   * Returns an empty list rather than null when no permalinks are configured.
   */
  public ArrayList<String> getCategoryPermalinks() {
    if (permalinks == null) {
      return new ArrayList<>();
    } else {
      return permalinks.getCategories();
    }
  }

  public ArrayList<Integer> getEliteExperimentValues() {
    if(elite_experiment_elite_values == null){
      return new ArrayList<>();
    } else {
      return elite_experiment_elite_values;
    }
  }
}
