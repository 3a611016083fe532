/*
 * Turns Android layout resource ids and root-view tag strings into the data-binding objects that
 * wrap inflated views. A static table first maps each R.layout id to a local number from 1 to 35,
 * and getDataBinder switches on that number, then compares the root view's tag string to choose
 * the binding class, with separate landscape classes for four layouts. getLayoutId runs the other
 * way, from a tag string back to the R.layout id, through its own hash table. convertBrIdToString
 * resolves binding-variable ids to names, and collectDependencies returns one further mapper from
 * the library's base adapters package.
 */
package com.teldetra.jubenyu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.databinding.ActivityAccountBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityChangeNicknameBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityChangePasswordBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityCommonProblemBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityFeedBackBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityLoginBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityMainUiBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityPassWordBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityPlayExampleBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityPlayExampleBindingLandImpl;
import com.teldetra.jubenyu.databinding.ActivityPlayRecordedBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityPlayRecordedBindingLandImpl;
import com.teldetra.jubenyu.databinding.ActivityRecordingBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityRecordingBindingLandImpl;
import com.teldetra.jubenyu.databinding.ActivityRecordingCompleteUiBindingImpl;
import com.teldetra.jubenyu.databinding.ActivitySettingBindingImpl;
import com.teldetra.jubenyu.databinding.ActivitySplashBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityTemplateBindingImpl;
import com.teldetra.jubenyu.databinding.ActivityTemplateBindingLandImpl;
import com.teldetra.jubenyu.databinding.ActivityUserAgreementBindingImpl;
import com.teldetra.jubenyu.databinding.CompleteWorksListItemBindingImpl;
import com.teldetra.jubenyu.databinding.DownloadingProgressDialogBindingImpl;
import com.teldetra.jubenyu.databinding.FeedImgItemBindingImpl;
import com.teldetra.jubenyu.databinding.FileDownLoadingDialogBindingImpl;
import com.teldetra.jubenyu.databinding.ForgetPasswordFragmentBindingImpl;
import com.teldetra.jubenyu.databinding.HomePageFragmentBindingImpl;
import com.teldetra.jubenyu.databinding.LoadingDialogBindingImpl;
import com.teldetra.jubenyu.databinding.LoginFragmentBindingImpl;
import com.teldetra.jubenyu.databinding.ModelListItemBindingImpl;
import com.teldetra.jubenyu.databinding.MyWorksItemBindingImpl;
import com.teldetra.jubenyu.databinding.PersonalCenterFragmentBindingImpl;
import com.teldetra.jubenyu.databinding.ProblemListItemBindingImpl;
import com.teldetra.jubenyu.databinding.RecordingCompleteShowDialogBindingImpl;
import com.teldetra.jubenyu.databinding.RegisterFragmentBindingImpl;
import com.teldetra.jubenyu.databinding.SetPassWordFragmentBindingImpl;
import com.teldetra.jubenyu.databinding.ShareDialogBindingImpl;
import com.teldetra.jubenyu.databinding.ShareListItemBindingImpl;
import com.teldetra.jubenyu.databinding.TemplateShowDialogBindingImpl;
import com.teldetra.jubenyu.databinding.TitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in static initializers, so each
 * method reads only those tables and its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * is left free to mean "layout not handled here"; getDataBinder depends on this through its
   * localizedLayoutId > 0 test.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYCHANGENICKNAME = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCOMMONPROBLEM = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAINUI = 7;

  private static final int LAYOUT_ACTIVITYPASSWORD = 8;

  /**
   * Activity_play_example is one of four layouts (with play_recorded, recording and template) that
   * have both a portrait and a landscape tag, so its switch case can build either of two binding
   * classes.
   */
  private static final int LAYOUT_ACTIVITYPLAYEXAMPLE = 9;

  private static final int LAYOUT_ACTIVITYPLAYRECORDED = 10;

  private static final int LAYOUT_ACTIVITYRECORDING = 11;

  private static final int LAYOUT_ACTIVITYRECORDINGCOMPLETEUI = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYTEMPLATE = 15;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 16;

  private static final int LAYOUT_COMPLETEWORKSLISTITEM = 17;

  private static final int LAYOUT_DOWNLOADINGPROGRESSDIALOG = 18;

  private static final int LAYOUT_FEEDIMGITEM = 19;

  private static final int LAYOUT_FILEDOWNLOADINGDIALOG = 20;

  private static final int LAYOUT_FORGETPASSWORDFRAGMENT = 21;

  private static final int LAYOUT_HOMEPAGEFRAGMENT = 22;

  private static final int LAYOUT_LOADINGDIALOG = 23;

  private static final int LAYOUT_LOGINFRAGMENT = 24;

  private static final int LAYOUT_MODELLISTITEM = 25;

  private static final int LAYOUT_MYWORKSITEM = 26;

  private static final int LAYOUT_PERSONALCENTERFRAGMENT = 27;

  private static final int LAYOUT_PROBLEMLISTITEM = 28;

  private static final int LAYOUT_RECORDINGCOMPLETESHOWDIALOG = 29;

  private static final int LAYOUT_REGISTERFRAGMENT = 30;

  private static final int LAYOUT_SETPASSWORDFRAGMENT = 31;

  private static final int LAYOUT_SHAREDIALOG = 32;

  private static final int LAYOUT_SHARELISTITEM = 33;

  private static final int LAYOUT_TEMPLATESHOWDIALOG = 34;

  /**
   * The highest local number, 35, equals the number of layout constants and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP just below.
   */
  private static final int LAYOUT_TITLEBAR = 35;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; a capacity of 35 fits
   * every entry added in the static block without the array growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs one resource id with its local number. A layout that has a switch case in
    // getDataBinder but no entry here still gets null from getDataBinder, because the lookup
    // returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_nickname, LAYOUT_ACTIVITYCHANGENICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ui, LAYOUT_ACTIVITYMAINUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word, LAYOUT_ACTIVITYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_example, LAYOUT_ACTIVITYPLAYEXAMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_recorded, LAYOUT_ACTIVITYPLAYRECORDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording, LAYOUT_ACTIVITYRECORDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording_complete_ui, LAYOUT_ACTIVITYRECORDINGCOMPLETEUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template, LAYOUT_ACTIVITYTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_works_list_item, LAYOUT_COMPLETEWORKSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloading_progress_dialog, LAYOUT_DOWNLOADINGPROGRESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_img_item, LAYOUT_FEEDIMGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_down_loading_dialog, LAYOUT_FILEDOWNLOADINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_password_fragment, LAYOUT_FORGETPASSWORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_fragment, LAYOUT_HOMEPAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_list_item, LAYOUT_MODELLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_works_item, LAYOUT_MYWORKSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_center_fragment, LAYOUT_PERSONALCENTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.problem_list_item, LAYOUT_PROBLEMLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recording_complete_show_dialog, LAYOUT_RECORDINGCOMPLETESHOWDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_pass_word_fragment, LAYOUT_SETPASSWORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_dialog, LAYOUT_SHAREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_list_item, LAYOUT_SHARELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_show_dialog, LAYOUT_TEMPLATESHOWDIALOG);
        // This is the last of 35 puts, one for each LAYOUT_ constant, so each switch case in
        // getDataBinder is reachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
  }

  /**
   * Builds the binding for a single root view in two steps: resource id to local number, then
   * local number plus tag string to the binding class. An unknown layout id gives null, but a
   * known one with a wrong or missing tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.title_bar gives 35 and sends control to the LAYOUT_TITLEBAR case,
    // while an id not in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper; any other id skips the tag checks and reaches
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws a RuntimeException instead of returning
      // null, so the caller cannot mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals on a constant, so a tag that is not a
      // String, or a String for another layout, fails every test and ends in that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // Portrait tags take the form "layout/" plus the layout name plus "_0", matching the
          // keys in InnerLayoutIdLookup.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          // The exception message includes the received tag, so a mismatch shows which string the
          // view actually carried.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENICKNAME: {
          if ("layout/activity_change_nickname_0".equals(tag)) {
            return new ActivityChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
          if ("layout/activity_common_problem_0".equals(tag)) {
            return new ActivityCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINUI: {
          if ("layout/activity_main_ui_0".equals(tag)) {
            return new ActivityMainUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_pass_word_0".equals(tag)) {
            return new ActivityPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word is invalid. Received: " + tag);
        }
        // The landscape tag is tested first here, but the two tags differ, so the order of the two
        // tests does not change which class is built.
        case  LAYOUT_ACTIVITYPLAYEXAMPLE: {
          // A "layout-land/" tag selects the separate Land binding class, which the constructor
          // then applies to that view.
          if ("layout-land/activity_play_example_0".equals(tag)) {
            return new ActivityPlayExampleBindingLandImpl(component, view);
          }
          if ("layout/activity_play_example_0".equals(tag)) {
            return new ActivityPlayExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_example is invalid. Received: " + tag);
        }
        // This case tests the portrait tag before the landscape one, the reverse of play_example;
        // because the strings are distinct, the result is the same either way.
        case  LAYOUT_ACTIVITYPLAYRECORDED: {
          if ("layout/activity_play_recorded_0".equals(tag)) {
            return new ActivityPlayRecordedBindingImpl(component, view);
          }
          if ("layout-land/activity_play_recorded_0".equals(tag)) {
            return new ActivityPlayRecordedBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_recorded is invalid. Received: " + tag);
        }
        // Same two-way choice as play_example: a "layout-land/" tag builds
        // ActivityRecordingBindingLandImpl, a "layout/" tag builds ActivityRecordingBindingImpl,
        // and any other tag throws.
        case  LAYOUT_ACTIVITYRECORDING: {
          if ("layout-land/activity_recording_0".equals(tag)) {
            return new ActivityRecordingBindingLandImpl(component, view);
          }
          if ("layout/activity_recording_0".equals(tag)) {
            return new ActivityRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDINGCOMPLETEUI: {
          if ("layout/activity_recording_complete_ui_0".equals(tag)) {
            return new ActivityRecordingCompleteUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recording_complete_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Template is the fourth layout with both orientations; its two tags match the two keys
        // for R.layout.activity_template in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYTEMPLATE: {
          if ("layout-land/activity_template_0".equals(tag)) {
            return new ActivityTemplateBindingLandImpl(component, view);
          }
          if ("layout/activity_template_0".equals(tag)) {
            return new ActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLETEWORKSLISTITEM: {
          if ("layout/complete_works_list_item_0".equals(tag)) {
            return new CompleteWorksListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complete_works_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADINGPROGRESSDIALOG: {
          if ("layout/downloading_progress_dialog_0".equals(tag)) {
            return new DownloadingProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloading_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDIMGITEM: {
          if ("layout/feed_img_item_0".equals(tag)) {
            return new FeedImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEDOWNLOADINGDIALOG: {
          if ("layout/file_down_loading_dialog_0".equals(tag)) {
            return new FileDownLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_down_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETPASSWORDFRAGMENT: {
          if ("layout/forget_password_fragment_0".equals(tag)) {
            return new ForgetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEFRAGMENT: {
          if ("layout/home_page_fragment_0".equals(tag)) {
            return new HomePageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDIALOG: {
          if ("layout/loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELLISTITEM: {
          if ("layout/model_list_item_0".equals(tag)) {
            return new ModelListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYWORKSITEM: {
          if ("layout/my_works_item_0".equals(tag)) {
            return new MyWorksItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_works_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALCENTERFRAGMENT: {
          if ("layout/personal_center_fragment_0".equals(tag)) {
            return new PersonalCenterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_center_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROBLEMLISTITEM: {
          if ("layout/problem_list_item_0".equals(tag)) {
            return new ProblemListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for problem_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDINGCOMPLETESHOWDIALOG: {
          if ("layout/recording_complete_show_dialog_0".equals(tag)) {
            return new RecordingCompleteShowDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recording_complete_show_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPASSWORDFRAGMENT: {
          if ("layout/set_pass_word_fragment_0".equals(tag)) {
            return new SetPassWordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_pass_word_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDIALOG: {
          if ("layout/share_dialog_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELISTITEM: {
          if ("layout/share_list_item_0".equals(tag)) {
            return new ShareListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATESHOWDIALOG: {
          if ("layout/template_show_dialog_0".equals(tag)) {
            return new TemplateShowDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_show_dialog is invalid. Received: " + tag);
        }
        // The final case covers local number 35. The switch has no default branch; the lookup
        // yields only 1 to 35, each of which has a case that either returns or throws.
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, including an id of 0.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array,
   * and for a known layout it checks only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read, so neither case can raise an
    // exception here.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same rule that 0 means an unhandled layout as the single-view
    // method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag throws here; otherwise no case in this method builds a binding, so a known
        // layout with a tag also reaches the return null below.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag and an unknown tag both give 0,
   * so 0 serves as "not found" for callers.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that a null tag is answered with 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // Landscape and portrait tags of one layout lead to the same id:
    // "layout-land/activity_template_0" and "layout/activity_template_0" both give
    // R.layout.activity_template.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before auto-unboxing, since unboxing a missing (null) Integer into the
    // int return would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id, or null when the id is absent, which is what
   * SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so 0 gives "_all" and any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, sized for its single entry, so callers may change the returned
   * list without touching this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is the mapper class of the same name from the data binding library's base
    // adapters package, named in full to keep it apart from this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in a nested class delays its static initializer until sKeys is first used,
   * because Java initializes a nested class on first access rather than with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding-variable ids and values are their names; the capacity of 1 matches the
     * single entry added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only binding-variable name this mapper knows.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Like InnerBrLookup, this table is built only on first access, which here means the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds 39 entries: 35 layouts plus a second, landscape tag for four of them. A
     * HashMap asked for capacity 39 rounds up to 64 buckets, with a resize threshold of 64 × 0.75
     * = 48, so all 39 fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is a tag string that getDataBinder accepts, so the two tables stay consistent: a
      // tag that maps to a layout here passes that layout's tag test there.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_change_nickname_0", R.layout.activity_change_nickname);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_common_problem_0", R.layout.activity_common_problem);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_ui_0", R.layout.activity_main_ui);
      sKeys.put("layout/activity_pass_word_0", R.layout.activity_pass_word);
      // This line and the next map two distinct tags to one resource id; the map allows duplicate
      // values, so neither entry replaces the other.
      sKeys.put("layout-land/activity_play_example_0", R.layout.activity_play_example);
      sKeys.put("layout/activity_play_example_0", R.layout.activity_play_example);
      sKeys.put("layout/activity_play_recorded_0", R.layout.activity_play_recorded);
      sKeys.put("layout-land/activity_play_recorded_0", R.layout.activity_play_recorded);
      sKeys.put("layout-land/activity_recording_0", R.layout.activity_recording);
      sKeys.put("layout/activity_recording_0", R.layout.activity_recording);
      sKeys.put("layout/activity_recording_complete_ui_0", R.layout.activity_recording_complete_ui);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-land/activity_template_0", R.layout.activity_template);
      sKeys.put("layout/activity_template_0", R.layout.activity_template);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/complete_works_list_item_0", R.layout.complete_works_list_item);
      sKeys.put("layout/downloading_progress_dialog_0", R.layout.downloading_progress_dialog);
      sKeys.put("layout/feed_img_item_0", R.layout.feed_img_item);
      sKeys.put("layout/file_down_loading_dialog_0", R.layout.file_down_loading_dialog);
      sKeys.put("layout/forget_password_fragment_0", R.layout.forget_password_fragment);
      sKeys.put("layout/home_page_fragment_0", R.layout.home_page_fragment);
      sKeys.put("layout/loading_dialog_0", R.layout.loading_dialog);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/model_list_item_0", R.layout.model_list_item);
      sKeys.put("layout/my_works_item_0", R.layout.my_works_item);
      sKeys.put("layout/personal_center_fragment_0", R.layout.personal_center_fragment);
      sKeys.put("layout/problem_list_item_0", R.layout.problem_list_item);
      sKeys.put("layout/recording_complete_show_dialog_0", R.layout.recording_complete_show_dialog);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/set_pass_word_fragment_0", R.layout.set_pass_word_fragment);
      sKeys.put("layout/share_dialog_0", R.layout.share_dialog);
      sKeys.put("layout/share_list_item_0", R.layout.share_list_item);
      sKeys.put("layout/template_show_dialog_0", R.layout.template_show_dialog);
      // The last of 39 puts; a tag added to a layout file needs both an entry here and a matching
      // equals test in getDataBinder, or one of the two lookups will reject it.
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
    }
  }
}
