/*
 * Turns a layout resource id plus a root view into a binding object, and turns a view tag string
 * back into a layout id. getDataBinder checks that the view's tag is exactly "layout/<name>_0" for
 * the requested layout and then builds the matching com.yy.leopard.databinding class from the
 * caller's DataBindingComponent and view. getLayoutId runs the same pairing in reverse and returns
 * 0 for a null or unrecognised tag. convertBrIdToString resolves a small integer id through a
 * one-entry static array in InnerBrLookup. No instance state is kept, so results depend only on
 * the arguments and the view's tag, and the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.yy.leopard.databinding.AActDynamicDetailBinding;
import com.yy.leopard.databinding.AGiftRankBinding;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.databinding.AMemberInfoBinding;
import com.yy.leopard.databinding.APublishDynamicBinding;
import com.yy.leopard.databinding.AVoteRankBinding;
import com.yy.leopard.databinding.ActivityAdminChatBinding;
import com.yy.leopard.databinding.ActivityAliMarkBinding;
import com.yy.leopard.databinding.ActivityBoyCompleteInfoBinding;
import com.yy.leopard.databinding.ActivityChatBinding;
import com.yy.leopard.databinding.ActivityDynamicImageBrowseBinding;
import com.yy.leopard.databinding.ActivityDynamicListBinding;
import com.yy.leopard.databinding.ActivityFavorBinding;
import com.yy.leopard.databinding.ActivityFollowBinding;
import com.yy.leopard.databinding.ActivityGameGradeBinding;
import com.yy.leopard.databinding.ActivityGetIntegralBinding;
import com.yy.leopard.databinding.ActivityGiftShowBinding;
import com.yy.leopard.databinding.ActivityGirlCompleteInfoBinding;
import com.yy.leopard.databinding.ActivityGirlEditInfoBinding;
import com.yy.leopard.databinding.ActivityGradeSuccessBinding;
import com.yy.leopard.databinding.ActivityIdNumberMarkBinding;
import com.yy.leopard.databinding.ActivityInputPhoneBinding;
import com.yy.leopard.databinding.ActivityInputPhoneCodeBinding;
import com.yy.leopard.databinding.ActivityInteractionNoticeBinding;
import com.yy.leopard.databinding.ActivityLoginBinding;
import com.yy.leopard.databinding.ActivityMatchBinding;
import com.yy.leopard.databinding.ActivityModifyPwdBinding;
import com.yy.leopard.databinding.ActivityModifyShowPwdBinding;
import com.yy.leopard.databinding.ActivityMyCertificationBinding;
import com.yy.leopard.databinding.ActivityMySpaceBinding;
import com.yy.leopard.databinding.ActivityNewShowBinding;
import com.yy.leopard.databinding.ActivityOtherPersonSpaceBinding;
import com.yy.leopard.databinding.ActivityPayCompleteBinding;
import com.yy.leopard.databinding.ActivityPayInterceptBinding;
import com.yy.leopard.databinding.ActivityPointBinding;
import com.yy.leopard.databinding.ActivityPointRuleBinding;
import com.yy.leopard.databinding.ActivityReceiveScoreBinding;
import com.yy.leopard.databinding.ActivityReceivedRedBagBinding;
import com.yy.leopard.databinding.ActivityRegisterBinding;
import com.yy.leopard.databinding.ActivityResetPwdBinding;
import com.yy.leopard.databinding.ActivitySceneFinalChooseBinding;
import com.yy.leopard.databinding.ActivitySceneMatchBinding;
import com.yy.leopard.databinding.ActivitySceneSendGiftBinding;
import com.yy.leopard.databinding.ActivitySettingAboutUsBinding;
import com.yy.leopard.databinding.ActivitySettingBinding;
import com.yy.leopard.databinding.ActivitySettingHelpBinding;
import com.yy.leopard.databinding.ActivitySettingInterestBinding;
import com.yy.leopard.databinding.ActivitySettingNicknameBinding;
import com.yy.leopard.databinding.ActivitySettingNoticeBinding;
import com.yy.leopard.databinding.ActivitySettingSignBinding;
import com.yy.leopard.databinding.ActivitySettingTagBinding;
import com.yy.leopard.databinding.ActivitySettingUploadHeadBinding;
import com.yy.leopard.databinding.ActivitySettingUserInfoBinding;
import com.yy.leopard.databinding.ActivitySimpleActionBinding;
import com.yy.leopard.databinding.ActivitySplashBinding;
import com.yy.leopard.databinding.ActivitySquareDetailsBinding;
import com.yy.leopard.databinding.ActivitySquareListBinding;
import com.yy.leopard.databinding.ActivityTaskBinding;
import com.yy.leopard.databinding.ActivityTopicDetailsBinding;
import com.yy.leopard.databinding.ActivityTopicListAllPicBinding;
import com.yy.leopard.databinding.ActivityTopicListAllTextBinding;
import com.yy.leopard.databinding.ActivityTurnOverDetailBinding;
import com.yy.leopard.databinding.ActivityTurnoverNoticeBinding;
import com.yy.leopard.databinding.ActivityUploadPortraitBinding;
import com.yy.leopard.databinding.ActivityVisitorBinding;
import com.yy.leopard.databinding.ActivityWaitScoreBinding;
import com.yy.leopard.databinding.ActivityWithdrawCashHistoryBinding;
import com.yy.leopard.databinding.ChatAdminTextLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemFavorGradeHolderBinding;
import com.yy.leopard.databinding.ChatItemGiftLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemGiftRightHolderBinding;
import com.yy.leopard.databinding.ChatItemImageLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemImageRightHolderBinding;
import com.yy.leopard.databinding.ChatItemPokerLeftBinding;
import com.yy.leopard.databinding.ChatItemPokerRightBinding;
import com.yy.leopard.databinding.ChatItemSourceCardLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemSourceCardRightHolderBinding;
import com.yy.leopard.databinding.ChatItemSystemHolderBinding;
import com.yy.leopard.databinding.ChatItemTextLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemTextRightHolderBinding;
import com.yy.leopard.databinding.ChatItemVideoLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemVideoRightHolderBinding;
import com.yy.leopard.databinding.ChatItemVoiceLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding;
import com.yy.leopard.databinding.DialogHomePageTaskBinding;
import com.yy.leopard.databinding.DialogReceiveGiftBinding;
import com.yy.leopard.databinding.DialogSendGiftBinding;
import com.yy.leopard.databinding.DialogTextReceiveGiftBinding;
import com.yy.leopard.databinding.DialogVoiceReceiveGiftBinding;
import com.yy.leopard.databinding.DialogVoteBinding;
import com.yy.leopard.databinding.FDynamicBinding;
import com.yy.leopard.databinding.FFriendBinding;
import com.yy.leopard.databinding.FGiftContentBinding;
import com.yy.leopard.databinding.FHomeBinding;
import com.yy.leopard.databinding.FMytabBinding;
import com.yy.leopard.databinding.FNewShowBinding;
import com.yy.leopard.databinding.FOldShowBinding;
import com.yy.leopard.databinding.FSpaceBinding;
import com.yy.leopard.databinding.FTabShowBinding;
import com.yy.leopard.databinding.FVoteRankBinding;
import com.yy.leopard.databinding.FragmentChoosePokerBinding;
import com.yy.leopard.databinding.FragmentCoseBinding;
import com.yy.leopard.databinding.FragmentCoseFindBinding;
import com.yy.leopard.databinding.FragmentFollowMeBinding;
import com.yy.leopard.databinding.FragmentFollowedBinding;
import com.yy.leopard.databinding.FragmentGiftNotSendBinding;
import com.yy.leopard.databinding.FragmentGiftShowBinding;
import com.yy.leopard.databinding.FragmentGirlEditImageBinding;
import com.yy.leopard.databinding.FragmentGirlEditTextOrVoiceBinding;
import com.yy.leopard.databinding.FragmentGirlEditVideoOrImageBinding;
import com.yy.leopard.databinding.FragmentPokerInfoBinding;
import com.yy.leopard.databinding.FragmentSceneBinding;
import com.yy.leopard.databinding.FragmentSquareAttentionListBinding;
import com.yy.leopard.databinding.FragmentSquareRecommendListBinding;
import com.yy.leopard.databinding.HolderAreaSelectBinding;
import com.yy.leopard.databinding.HolderAudioInfoBinding;
import com.yy.leopard.databinding.HolderAuthInfoBinding;
import com.yy.leopard.databinding.HolderBirthdaySelectBinding;
import com.yy.leopard.databinding.HolderChoiceQuestionBinding;
import com.yy.leopard.databinding.HolderChoosePokerStageBinding;
import com.yy.leopard.databinding.HolderGameFirstReadyBinding;
import com.yy.leopard.databinding.HolderGirlEditAudioBinding;
import com.yy.leopard.databinding.HolderGirlEditTextBinding;
import com.yy.leopard.databinding.HolderMsgToolsBinding;
import com.yy.leopard.databinding.HolderReadyStageBinding;
import com.yy.leopard.databinding.HolderSceneAudioInfoBinding;
import com.yy.leopard.databinding.HolderSceneChatListBinding;
import com.yy.leopard.databinding.HolderSceneEvaluateBinding;
import com.yy.leopard.databinding.HolderSceneOptionsBinding;
import com.yy.leopard.databinding.HolderSceneReadyBinding;
import com.yy.leopard.databinding.HolderSceneTransitionBinding;
import com.yy.leopard.databinding.HolderSpaceDynamicBinding;
import com.yy.leopard.databinding.HolderSpaceGiftBinding;
import com.yy.leopard.databinding.HolderSpaceHeadBinding;
import com.yy.leopard.databinding.HolderSpaceInfoBinding;
import com.yy.leopard.databinding.HolderSpaceOneVOneBinding;
import com.yy.leopard.databinding.HolderSquareRecommendHeadBinding;
import com.yy.leopard.databinding.ItemCertificationBinding;
import com.yy.leopard.databinding.ItemHolderAuthBinding;
import com.yy.leopard.databinding.ItemSceneListBinding;
import com.yy.leopard.databinding.ItemSquareDetailsHeaderBinding;
import com.yy.leopard.databinding.ItemTaskBinding;
import com.yy.leopard.databinding.LayoutSceneAudioContanierBinding;
import com.yy.leopard.databinding.LayoutSceneFinalChoiceBinding;
import com.yy.leopard.databinding.LayoutSceneMatchFailBinding;
import com.yy.leopard.databinding.LayoutSceneMatchSuccBinding;
import com.yy.leopard.databinding.LayoutSceneMatchingBinding;
import com.yy.leopard.databinding.LayoutScenePretendCoupleBinding;
import com.yy.leopard.databinding.NoticeCommentHolderBinding;
import com.yy.leopard.databinding.NoticeLikeVoteHolderBinding;
import com.yy.leopard.databinding.NoticeTurnoverHolderBinding;
import com.yy.leopard.databinding.SceneItemTextLeftHolderBinding;
import com.yy.leopard.databinding.SceneItemTextRightHolderBinding;
import com.yy.leopard.databinding.SceneItemVoiceLeftHolderBinding;
import com.yy.leopard.databinding.SceneItemVoiceRightHolderBinding;
import com.yy.leopard.R;

/**
 * The overrides are pure lookups. Each layout appears in two places: as a label in getDataBinder,
 * where the R.layout id selects a tag string and a binding class, and as a string case in
 * getLayoutId, where the same tag selects the same id. Adding, renaming or removing a layout means
 * changing both places together. If the two disagree, one direction returns 0 or null while the
 * other still works.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * There are no fields to set up. Every method reads only its arguments, the view's tag, R.layout
   * constants and InnerBrLookup, so one instance behaves the same as any other.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding when layoutId matches one of the labels below and the view's tag is the
   * expected string. A matched id with no tag throws RuntimeException, and a matched id with a
   * different tag throws IllegalArgumentException. Null comes back only when layoutId matches no
   * label at all. The view is read only after the id has matched, so an unknown id never inspects
   * or rejects the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The labels are spread over many consecutive switch statements on the same layoutId instead
    // of one. Every case block ends in a return or a throw, so control reaches the next switch
    // only when the current one had no matching label. The split therefore never changes which
    // branch runs. Java requires each label to be a compile-time constant, so every R.layout field
    // used here must be a constant int.
    switch(layoutId) {
      // The block below is the pattern every case repeats: read the tag, reject a missing tag,
      // accept only the exact expected string, and reject anything else. The braces scope the
      // local tag variable to this case. That lets each case declare its own final tag without
      // clashing with the others in the same switch.
      case  R.layout.a_gift_rank:
        {
          // The check runs on the tag stored on the root view, not on layoutId. Suppose a view
          // whose tag names another layout is passed with this id. It fails here rather than
          // producing an AGiftRankBinding over the wrong view hierarchy.
          final Object tag = view.getTag();
          // An untagged view gets a plain RuntimeException, which differs from the
          // IllegalArgumentException thrown below for a tag that is present but wrong.
          // IllegalArgumentException is itself a RuntimeException, so a caller catching
          // RuntimeException sees both outcomes.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // equals is called on the tag with the literal as its argument, which is only reached
          // after the null check above. For a String tag this is an exact, case-sensitive match.
          // "layout/a_gift_rank_0" passes, while "layout/a_gift_rank_1" or "Layout/a_gift_rank_0"
          // drop to the throw.
          if(tag.equals("layout/a_gift_rank_0")) {
            // The binding receives the same component and view the caller passed. A new object is
            // created on every call and nothing is cached in this class.
            return new AGiftRankBinding(bindingComponent, view);
          }
          // String concatenation calls the tag's toString, so the message shows the value actually
          // found. For example, a view tagged "layout/a_main_0" passed with the a_gift_rank id
          // produces "The tag for a_gift_rank is invalid. Received: layout/a_main_0".
          throw new IllegalArgumentException("The tag for a_gift_rank is invalid. Received: " + tag);
        }
      // Outcomes here match the case above: a null tag throws RuntimeException, "layout/a_main_0"
      // yields an AMainBinding, and any other tag throws IllegalArgumentException naming a_main.
      case  R.layout.a_main:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/a_main_0")) {
            return new AMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_main is invalid. Received: " + tag);
        }
      // Round trip: getLayoutId("layout/a_member_info_0") returns R.layout.a_member_info, and
      // passing that id here with a view carrying the same tag reaches this case and builds an
      // AMemberInfoBinding.
      case  R.layout.a_member_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/a_member_info_0")) {
            return new AMemberInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_member_info is invalid. Received: " + tag);
        }
      // The expected tag is the R.layout field name with "layout/" in front and "_0" after, so
      // a_publish_dynamic becomes "layout/a_publish_dynamic_0". Every case in this method follows
      // that shape.
      case  R.layout.a_publish_dynamic:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/a_publish_dynamic_0")) {
            return new APublishDynamicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_publish_dynamic is invalid. Received: " + tag);
        }
      // This is the last of the five labels in the first switch. Any other id leaves this switch
      // without touching the view and is tried against the next switch.
      case  R.layout.a_vote_rank:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/a_vote_rank_0")) {
            return new AVoteRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_vote_rank is invalid. Received: " + tag);
        }
    }
    // This switch holds only activity_admin_chat and activity_ali_mark. Matching is by value, so
    // the grouping of labels need not follow the alphabet. For instance, a_act_dynamic_detail is
    // matched in the final switch, not here or in the first one.
    switch(layoutId) {
      // A view tagged "layout/activity_admin_chat_0" with this id gives an
      // ActivityAdminChatBinding. The same view passed with the activity_ali_mark id would fail
      // the equals in the next case and throw IllegalArgumentException.
      case  R.layout.activity_admin_chat:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_admin_chat_0")) {
            return new ActivityAdminChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_chat is invalid. Received: " + tag);
        }
      // The tag must read "layout/activity_ali_mark_0". An untagged view with this id throws "view
      // must have a tag" before any binding is created.
      case  R.layout.activity_ali_mark:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_ali_mark_0")) {
            return new ActivityAliMarkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ali_mark is invalid. Received: " + tag);
        }
    }
    // This group covers activity_dynamic_image_browse through activity_id_number_mark. As in every
    // switch here, a case that matches never falls through, because each block ends in a return or
    // a throw.
    switch(layoutId) {
      // Only "layout/activity_dynamic_image_browse_0" is accepted. A tag such as
      // "layout/activity_dynamic_list_0" on this id throws IllegalArgumentException and is not
      // redirected to the next case.
      case  R.layout.activity_dynamic_image_browse:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_dynamic_image_browse_0")) {
            return new ActivityDynamicImageBrowseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_image_browse is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_dynamic_list_0". On success an ActivityDynamicListBinding
      // is constructed with the caller's component and view.
      case  R.layout.activity_dynamic_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_dynamic_list_0")) {
            return new ActivityDynamicListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_list is invalid. Received: " + tag);
        }
      // The activity_favor case accepts only "layout/activity_favor_0". Any other non-null tag is
      // echoed back in the IllegalArgumentException message.
      case  R.layout.activity_favor:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_favor_0")) {
            return new ActivityFavorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favor is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_follow_0". getLayoutId maps that same string back to
      // R.layout.activity_follow, so the two methods agree on this pair.
      case  R.layout.activity_follow:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_follow_0")) {
            return new ActivityFollowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_game_grade_0" produces an ActivityGameGradeBinding. A null
      // tag throws RuntimeException before equals is reached.
      case  R.layout.activity_game_grade:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_game_grade_0")) {
            return new ActivityGameGradeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_grade is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_get_integral_0". A mismatch reports "The tag for
      // activity_get_integral is invalid" followed by the tag that was found.
      case  R.layout.activity_get_integral:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_get_integral_0")) {
            return new ActivityGetIntegralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_integral is invalid. Received: " + tag);
        }
      // This case accepts only "layout/activity_gift_show_0". A view tagged for
      // fragment_gift_show, "layout/fragment_gift_show_0", passed with this id is rejected, since
      // the strings differ.
      case  R.layout.activity_gift_show:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_gift_show_0")) {
            return new ActivityGiftShowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_show is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_girl_complete_info_0". The activity_boy_complete_info
      // layout is handled in the final switch, and its tag is not accepted here.
      case  R.layout.activity_girl_complete_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_girl_complete_info_0")) {
            return new ActivityGirlCompleteInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_girl_complete_info is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_girl_edit_info_0" yields an ActivityGirlEditInfoBinding.
      // Any other non-null tag throws IllegalArgumentException.
      case  R.layout.activity_girl_edit_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_girl_edit_info_0")) {
            return new ActivityGirlEditInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_girl_edit_info is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_grade_success_0". The result is a fresh
      // ActivityGradeSuccessBinding on each call.
      case  R.layout.activity_grade_success:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_grade_success_0")) {
            return new ActivityGradeSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade_success is invalid. Received: " + tag);
        }
      // This is the last label in this group. Expected tag is "layout/activity_id_number_mark_0".
      // Ids not matched by this group go on to the activity_input_phone group.
      case  R.layout.activity_id_number_mark:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_id_number_mark_0")) {
            return new ActivityIdNumberMarkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_number_mark is invalid. Received: " + tag);
        }
    }
    // This group covers the activity_input_phone, activity_input_phone_code,
    // activity_interaction_notice and activity_login ids.
    switch(layoutId) {
      // Matching is exact, not by prefix. With this id, the tag
      // "layout/activity_input_phone_code_0" does not equal "layout/activity_input_phone_0" and
      // throws IllegalArgumentException, even though the names share a start.
      case  R.layout.activity_input_phone:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_input_phone_0")) {
            return new ActivityInputPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_phone is invalid. Received: " + tag);
        }
      // Only "layout/activity_input_phone_code_0" is accepted here. The shorter
      // "layout/activity_input_phone_0" is rejected for this id.
      case  R.layout.activity_input_phone_code:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_input_phone_code_0")) {
            return new ActivityInputPhoneCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_phone_code is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_interaction_notice_0" yields an
      // ActivityInteractionNoticeBinding. A null tag throws RuntimeException.
      case  R.layout.activity_interaction_notice:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_interaction_notice_0")) {
            return new ActivityInteractionNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_interaction_notice is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_login_0". getLayoutId maps it back to
      // R.layout.activity_login.
      case  R.layout.activity_login:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_login_0")) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
    }
    // This group runs from activity_match to activity_pay_intercept, and each label follows the
    // same tag check.
    switch(layoutId) {
      // Expected tag is "layout/activity_match_0". The activity_scene_match layout has its own
      // label and tag in a later group, so "layout/activity_scene_match_0" is rejected here.
      case  R.layout.activity_match:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_match_0")) {
            return new ActivityMatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
        }
      // Only "layout/activity_modify_pwd_0" passes. The tag "layout/activity_modify_show_pwd_0"
      // belongs to the next case and is rejected for this id.
      case  R.layout.activity_modify_pwd:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_modify_pwd_0")) {
            return new ActivityModifyPwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_modify_show_pwd_0". The result is an
      // ActivityModifyShowPwdBinding.
      case  R.layout.activity_modify_show_pwd:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_modify_show_pwd_0")) {
            return new ActivityModifyShowPwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_show_pwd is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_my_certification_0" gives an
      // ActivityMyCertificationBinding. item_certification is a separate layout with a separate
      // tag, matched in the final switch.
      case  R.layout.activity_my_certification:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_my_certification_0")) {
            return new ActivityMyCertificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_certification is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_my_space_0". f_space and activity_other_person_space have
      // their own tags and are not accepted for this id.
      case  R.layout.activity_my_space:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_my_space_0")) {
            return new ActivityMySpaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_space is invalid. Received: " + tag);
        }
      // Only "layout/activity_new_show_0" is accepted. The tag "layout/f_new_show_0" passed with
      // this id throws IllegalArgumentException.
      case  R.layout.activity_new_show:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_new_show_0")) {
            return new ActivityNewShowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_show is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_other_person_space_0". The result is an
      // ActivityOtherPersonSpaceBinding.
      case  R.layout.activity_other_person_space:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_other_person_space_0")) {
            return new ActivityOtherPersonSpaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_person_space is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_pay_complete_0" yields an ActivityPayCompleteBinding. A
      // wrong tag is echoed in the exception message.
      case  R.layout.activity_pay_complete:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_pay_complete_0")) {
            return new ActivityPayCompleteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_complete is invalid. Received: " + tag);
        }
      // This is the last label in this group. Expected tag is "layout/activity_pay_intercept_0".
      // Unmatched ids continue to the activity_point group.
      case  R.layout.activity_pay_intercept:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_pay_intercept_0")) {
            return new ActivityPayInterceptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_intercept is invalid. Received: " + tag);
        }
    }
    // This group holds just activity_point and activity_point_rule.
    switch(layoutId) {
      // The accepted tag is exactly "layout/activity_point_0". "layout/activity_point_rule_0" with
      // this id fails the equals and throws instead of building the rule binding.
      case  R.layout.activity_point:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_point_0")) {
            return new ActivityPointBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_point is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_point_rule_0". The result is an ActivityPointRuleBinding.
      case  R.layout.activity_point_rule:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_point_rule_0")) {
            return new ActivityPointRuleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_rule is invalid. Received: " + tag);
        }
    }
    // This group holds activity_receive_score and activity_received_red_bag.
    switch(layoutId) {
      // Only "layout/activity_receive_score_0" is accepted. It is not the same string as the tag
      // for activity_received_red_bag in the next case.
      case  R.layout.activity_receive_score:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_receive_score_0")) {
            return new ActivityReceiveScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_score is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_received_red_bag_0". The result is an
      // ActivityReceivedRedBagBinding.
      case  R.layout.activity_received_red_bag:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_received_red_bag_0")) {
            return new ActivityReceivedRedBagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_received_red_bag is invalid. Received: " + tag);
        }
    }
    // This group runs from activity_register to activity_setting_notice, including the scene and
    // setting ids in between.
    switch(layoutId) {
      // A view tagged "layout/activity_register_0" yields an ActivityRegisterBinding. A null tag
      // throws RuntimeException.
      case  R.layout.activity_register:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_register_0")) {
            return new ActivityRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_reset_pwd_0". This is distinct from the
      // activity_modify_pwd tag handled in an earlier group.
      case  R.layout.activity_reset_pwd:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_reset_pwd_0")) {
            return new ActivityResetPwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
      // Only "layout/activity_scene_final_choose_0" passes. The layout_scene_final_choice tag is a
      // different string, matched in a later group.
      case  R.layout.activity_scene_final_choose:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_scene_final_choose_0")) {
            return new ActivitySceneFinalChooseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_final_choose is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_scene_match_0". The result is an
      // ActivitySceneMatchBinding.
      case  R.layout.activity_scene_match:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_scene_match_0")) {
            return new ActivitySceneMatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_match is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_scene_send_gift_0" gives an ActivitySceneSendGiftBinding.
      // Any other non-null tag throws IllegalArgumentException.
      case  R.layout.activity_scene_send_gift:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_scene_send_gift_0")) {
            return new ActivitySceneSendGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_send_gift is invalid. Received: " + tag);
        }
      // The accepted tag is exactly "layout/activity_setting_0". Tags of the longer setting
      // layouts, such as "layout/activity_setting_help_0", are rejected here because equals does
      // not match prefixes.
      case  R.layout.activity_setting:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_0")) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_setting_about_us_0". The result is an
      // ActivitySettingAboutUsBinding.
      case  R.layout.activity_setting_about_us:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_about_us_0")) {
            return new ActivitySettingAboutUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_about_us is invalid. Received: " + tag);
        }
      // Only "layout/activity_setting_help_0" passes for this id.
      case  R.layout.activity_setting_help:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_help_0")) {
            return new ActivitySettingHelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_help is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_setting_interest_0". A mismatch reports the tag that was
      // found.
      case  R.layout.activity_setting_interest:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_interest_0")) {
            return new ActivitySettingInterestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_interest is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_setting_nickname_0" yields an
      // ActivitySettingNicknameBinding.
      case  R.layout.activity_setting_nickname:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_nickname_0")) {
            return new ActivitySettingNicknameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_nickname is invalid. Received: " + tag);
        }
      // This is the last label in this group. Expected tag is "layout/activity_setting_notice_0".
      // The remaining setting ids are matched in the next switch.
      case  R.layout.activity_setting_notice:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_notice_0")) {
            return new ActivitySettingNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_notice is invalid. Received: " + tag);
        }
    }
    // This group continues the setting ids and runs through activity_turnover_notice.
    switch(layoutId) {
      // Expected tag is "layout/activity_setting_sign_0". The result is an
      // ActivitySettingSignBinding.
      case  R.layout.activity_setting_sign:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_sign_0")) {
            return new ActivitySettingSignBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_sign is invalid. Received: " + tag);
        }
      // Only "layout/activity_setting_tag_0" passes. The word tag in this layout name has no link
      // to the view tag that is being checked.
      case  R.layout.activity_setting_tag:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_tag_0")) {
            return new ActivitySettingTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_tag is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_setting_upload_head_0". activity_upload_portrait is a
      // separate label with its own tag in the next group.
      case  R.layout.activity_setting_upload_head:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_upload_head_0")) {
            return new ActivitySettingUploadHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_upload_head is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_setting_user_info_0" yields an
      // ActivitySettingUserInfoBinding.
      case  R.layout.activity_setting_user_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_user_info_0")) {
            return new ActivitySettingUserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_user_info is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_simple_action_0". Any other non-null tag throws
      // IllegalArgumentException.
      case  R.layout.activity_simple_action:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_simple_action_0")) {
            return new ActivitySimpleActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_action is invalid. Received: " + tag);
        }
      // Only "layout/activity_splash_0" is accepted. The result is an ActivitySplashBinding.
      case  R.layout.activity_splash:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_splash_0")) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_square_details_0". item_square_details_header has its own
      // tag in the final switch.
      case  R.layout.activity_square_details:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_square_details_0")) {
            return new ActivitySquareDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_square_details is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_square_list_0" gives an ActivitySquareListBinding.
      case  R.layout.activity_square_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_square_list_0")) {
            return new ActivitySquareListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_square_list is invalid. Received: " + tag);
        }
      // The accepted tag is exactly "layout/activity_task_0". The item_task and
      // dialog_home_page_task tags are different strings handled in the final switch.
      case  R.layout.activity_task:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_task_0")) {
            return new ActivityTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_topic_details_0". The result is an
      // ActivityTopicDetailsBinding.
      case  R.layout.activity_topic_details:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_topic_details_0")) {
            return new ActivityTopicDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
        }
      // Only "layout/activity_topic_list_all_pic_0" passes. The tag ending in all_text belongs to
      // the next case.
      case  R.layout.activity_topic_list_all_pic:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_topic_list_all_pic_0")) {
            return new ActivityTopicListAllPicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_list_all_pic is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_topic_list_all_text_0". The result is an
      // ActivityTopicListAllTextBinding.
      case  R.layout.activity_topic_list_all_text:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_topic_list_all_text_0")) {
            return new ActivityTopicListAllTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_list_all_text is invalid. Received: " + tag);
        }
      // The tag must be "layout/activity_turn_over_detail_0", with underscores between turn, over
      // and detail. The result is ActivityTurnOverDetailBinding, so a tag spelled "turnover" is
      // rejected here.
      case  R.layout.activity_turn_over_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_turn_over_detail_0")) {
            return new ActivityTurnOverDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_turn_over_detail is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_turnover_notice_0", spelled "turnover" as one word. The
      // result is ActivityTurnoverNoticeBinding.
      case  R.layout.activity_turnover_notice:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_turnover_notice_0")) {
            return new ActivityTurnoverNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_turnover_notice is invalid. Received: " + tag);
        }
    }
    // This group covers the remaining activity_ ids, from activity_upload_portrait to
    // activity_withdraw_cash_history.
    switch(layoutId) {
      // Expected tag is "layout/activity_upload_portrait_0". The result is an
      // ActivityUploadPortraitBinding.
      case  R.layout.activity_upload_portrait:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_upload_portrait_0")) {
            return new ActivityUploadPortraitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_portrait is invalid. Received: " + tag);
        }
      // A view tagged "layout/activity_visitor_0" yields an ActivityVisitorBinding. A null tag
      // throws RuntimeException.
      case  R.layout.activity_visitor:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_visitor_0")) {
            return new ActivityVisitorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
        }
      // Only "layout/activity_wait_score_0" passes. The activity_receive_score tag is a different
      // string.
      case  R.layout.activity_wait_score:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_wait_score_0")) {
            return new ActivityWaitScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_score is invalid. Received: " + tag);
        }
      // This is the last label in this group. Expected tag is
      // "layout/activity_withdraw_cash_history_0". Unmatched ids move on to the chat item group.
      case  R.layout.activity_withdraw_cash_history:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_withdraw_cash_history_0")) {
            return new ActivityWithdrawCashHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_cash_history is invalid. Received: " + tag);
        }
    }
    // This group covers the chat_item_ holders from favor_grade through system. The text, video
    // and voice holders follow in the next switch.
    switch(layoutId) {
      // Expected tag is "layout/chat_item_favor_grade_holder_0". The result is a
      // ChatItemFavorGradeHolderBinding.
      case  R.layout.chat_item_favor_grade_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_favor_grade_holder_0")) {
            return new ChatItemFavorGradeHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_favor_grade_holder is invalid. Received: " + tag);
        }
      // Left and right variants are separate layouts with separate tags. With this id only
      // "layout/chat_item_gift_left_holder_0" passes, and the right-holder tag throws
      // IllegalArgumentException.
      case  R.layout.chat_item_gift_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_gift_left_holder_0")) {
            return new ChatItemGiftLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_gift_left_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/chat_item_gift_right_holder_0". The result is a
      // ChatItemGiftRightHolderBinding.
      case  R.layout.chat_item_gift_right_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_gift_right_holder_0")) {
            return new ChatItemGiftRightHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_gift_right_holder is invalid. Received: " + tag);
        }
      // A view tagged "layout/chat_item_image_left_holder_0" gives a
      // ChatItemImageLeftHolderBinding. A tag for the right variant is rejected.
      case  R.layout.chat_item_image_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_image_left_holder_0")) {
            return new ChatItemImageLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_image_left_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/chat_item_image_right_holder_0". A mismatch reports the tag that
      // was found.
      case  R.layout.chat_item_image_right_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_image_right_holder_0")) {
            return new ChatItemImageRightHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_image_right_holder is invalid. Received: " + tag);
        }
      // This tag has no _holder suffix. The accepted string is exactly
      // "layout/chat_item_poker_left_0", and the binding class is ChatItemPokerLeftBinding.
      case  R.layout.chat_item_poker_left:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_poker_left_0")) {
            return new ChatItemPokerLeftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_poker_left is invalid. Received: " + tag);
        }
      // Expected tag is "layout/chat_item_poker_right_0", again without _holder. The result is a
      // ChatItemPokerRightBinding.
      case  R.layout.chat_item_poker_right:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_poker_right_0")) {
            return new ChatItemPokerRightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_poker_right is invalid. Received: " + tag);
        }
      // Only "layout/chat_item_source_card_left_holder_0" is accepted. The result is a
      // ChatItemSourceCardLeftHolderBinding.
      case  R.layout.chat_item_source_card_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_source_card_left_holder_0")) {
            return new ChatItemSourceCardLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_source_card_left_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/chat_item_source_card_right_holder_0". The result is a
      // ChatItemSourceCardRightHolderBinding.
      case  R.layout.chat_item_source_card_right_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_source_card_right_holder_0")) {
            return new ChatItemSourceCardRightHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_source_card_right_holder is invalid. Received: " + tag);
        }
      // This is the last label in this group. Expected tag is "layout/chat_item_system_holder_0".
      // Unmatched ids go on to the text, video and voice holder switch.
      case  R.layout.chat_item_system_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_system_holder_0")) {
            return new ChatItemSystemHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_system_holder is invalid. Received: " + tag);
        }
    }
    // This group holds the text, video and voice chat item holders in left and right pairs.
    // chat_admin_text_left_holder is not here; it is matched in the final switch.
    switch(layoutId) {
      // Expected tag is "layout/chat_item_text_left_holder_0". The admin variant
      // "layout/chat_admin_text_left_holder_0" is rejected for this id.
      case  R.layout.chat_item_text_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_text_left_holder_0")) {
            return new ChatItemTextLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_text_left_holder is invalid. Received: " + tag);
        }
      // Only "layout/chat_item_text_right_holder_0" passes. The result is a
      // ChatItemTextRightHolderBinding.
      case  R.layout.chat_item_text_right_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_text_right_holder_0")) {
            return new ChatItemTextRightHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_text_right_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/chat_item_video_left_holder_0". The result is a
      // ChatItemVideoLeftHolderBinding.
      case  R.layout.chat_item_video_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_video_left_holder_0")) {
            return new ChatItemVideoLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_video_left_holder is invalid. Received: " + tag);
        }
      // A view tagged "layout/chat_item_video_right_holder_0" yields a
      // ChatItemVideoRightHolderBinding.
      case  R.layout.chat_item_video_right_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_video_right_holder_0")) {
            return new ChatItemVideoRightHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_video_right_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/chat_item_voice_left_holder_0". The scene_item_voice_left_holder
      // tag is a different string, matched in a later group.
      case  R.layout.chat_item_voice_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_voice_left_holder_0")) {
            return new ChatItemVoiceLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_voice_left_holder is invalid. Received: " + tag);
        }
      // Only "layout/chat_item_voice_right_holder_0" passes. The result is a
      // ChatItemVoiceRightHolderBinding.
      case  R.layout.chat_item_voice_right_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_item_voice_right_holder_0")) {
            return new ChatItemVoiceRightHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_voice_right_holder is invalid. Received: " + tag);
        }
    }
    // This group holds dialog_receive_gift and dialog_send_gift. The other dialog ids are split
    // between the next switch and the final one.
    switch(layoutId) {
      // Expected tag is "layout/dialog_receive_gift_0". The text and voice receive-gift dialogs
      // have their own tags, so for example "layout/dialog_voice_receive_gift_0" is rejected here.
      case  R.layout.dialog_receive_gift:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_receive_gift_0")) {
            return new DialogReceiveGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_gift is invalid. Received: " + tag);
        }
      // A view tagged "layout/dialog_send_gift_0" yields a DialogSendGiftBinding.
      case  R.layout.dialog_send_gift:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_send_gift_0")) {
            return new DialogSendGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_gift is invalid. Received: " + tag);
        }
    }
    // This group holds dialog_voice_receive_gift and dialog_vote.
    switch(layoutId) {
      // Expected tag is "layout/dialog_voice_receive_gift_0". The result is a
      // DialogVoiceReceiveGiftBinding.
      case  R.layout.dialog_voice_receive_gift:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_voice_receive_gift_0")) {
            return new DialogVoiceReceiveGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_voice_receive_gift is invalid. Received: " + tag);
        }
      // Only "layout/dialog_vote_0" passes. The result is a DialogVoteBinding.
      case  R.layout.dialog_vote:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_vote_0")) {
            return new DialogVoteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vote is invalid. Received: " + tag);
        }
    }
    // This group covers both the f_ ids and the fragment_ ids, from f_dynamic to
    // fragment_square_recommend_list.
    switch(layoutId) {
      // Expected tag is "layout/f_dynamic_0". The result is an FDynamicBinding.
      case  R.layout.f_dynamic:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_dynamic_0")) {
            return new FDynamicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_dynamic is invalid. Received: " + tag);
        }
      // A view tagged "layout/f_friend_0" yields an FFriendBinding.
      case  R.layout.f_friend:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_friend_0")) {
            return new FFriendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_friend is invalid. Received: " + tag);
        }
      // Only "layout/f_gift_content_0" passes. The result is an FGiftContentBinding.
      case  R.layout.f_gift_content:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_gift_content_0")) {
            return new FGiftContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_gift_content is invalid. Received: " + tag);
        }
      // Expected tag is "layout/f_home_0". A null tag throws RuntimeException.
      case  R.layout.f_home:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_home_0")) {
            return new FHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_home is invalid. Received: " + tag);
        }
      // The accepted tag is exactly "layout/f_mytab_0". The result is an FMytabBinding.
      case  R.layout.f_mytab:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_mytab_0")) {
            return new FMytabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_mytab is invalid. Received: " + tag);
        }
      // Expected tag is "layout/f_new_show_0". The activity_new_show tag is rejected for this id.
      case  R.layout.f_new_show:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_new_show_0")) {
            return new FNewShowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_new_show is invalid. Received: " + tag);
        }
      // A view tagged "layout/f_old_show_0" yields an FOldShowBinding.
      case  R.layout.f_old_show:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_old_show_0")) {
            return new FOldShowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_old_show is invalid. Received: " + tag);
        }
      // Only "layout/f_space_0" passes. The result is an FSpaceBinding.
      case  R.layout.f_space:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_space_0")) {
            return new FSpaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_space is invalid. Received: " + tag);
        }
      // Expected tag is "layout/f_tab_show_0". The result is an FTabShowBinding.
      case  R.layout.f_tab_show:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_tab_show_0")) {
            return new FTabShowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_tab_show is invalid. Received: " + tag);
        }
      // Expected tag is "layout/f_vote_rank_0". The a_vote_rank tag, matched in the first switch,
      // is a different string and is rejected here.
      case  R.layout.f_vote_rank:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/f_vote_rank_0")) {
            return new FVoteRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for f_vote_rank is invalid. Received: " + tag);
        }
      // A view tagged "layout/fragment_choose_poker_0" yields a FragmentChoosePokerBinding.
      case  R.layout.fragment_choose_poker:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_choose_poker_0")) {
            return new FragmentChoosePokerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_poker is invalid. Received: " + tag);
        }
      // The accepted tag is exactly "layout/fragment_cose_0". "layout/fragment_cose_find_0" with
      // this id fails the equals and throws.
      case  R.layout.fragment_cose:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_cose_0")) {
            return new FragmentCoseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cose is invalid. Received: " + tag);
        }
      // Expected tag is "layout/fragment_cose_find_0". The result is a FragmentCoseFindBinding.
      case  R.layout.fragment_cose_find:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_cose_find_0")) {
            return new FragmentCoseFindBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cose_find is invalid. Received: " + tag);
        }
      // Only "layout/fragment_follow_me_0" passes. The fragment_followed tag belongs to the next
      // case.
      case  R.layout.fragment_follow_me:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_follow_me_0")) {
            return new FragmentFollowMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_me is invalid. Received: " + tag);
        }
      // Expected tag is "layout/fragment_followed_0". The result is a FragmentFollowedBinding.
      case  R.layout.fragment_followed:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_followed_0")) {
            return new FragmentFollowedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followed is invalid. Received: " + tag);
        }
      // A view tagged "layout/fragment_gift_not_send_0" yields a FragmentGiftNotSendBinding.
      case  R.layout.fragment_gift_not_send:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_gift_not_send_0")) {
            return new FragmentGiftNotSendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_not_send is invalid. Received: " + tag);
        }
      // Expected tag is "layout/fragment_gift_show_0". The activity_gift_show tag is rejected for
      // this id.
      case  R.layout.fragment_gift_show:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_gift_show_0")) {
            return new FragmentGiftShowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_show is invalid. Received: " + tag);
        }
      // Only "layout/fragment_girl_edit_image_0" passes. The result is a
      // FragmentGirlEditImageBinding.
      case  R.layout.fragment_girl_edit_image:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_girl_edit_image_0")) {
            return new FragmentGirlEditImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_girl_edit_image is invalid. Received: " + tag);
        }
      // Expected tag is "layout/fragment_girl_edit_text_or_voice_0". The result is a
      // FragmentGirlEditTextOrVoiceBinding.
      case  R.layout.fragment_girl_edit_text_or_voice:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_girl_edit_text_or_voice_0")) {
            return new FragmentGirlEditTextOrVoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_girl_edit_text_or_voice is invalid. Received: " + tag);
        }
      // A view tagged "layout/fragment_girl_edit_video_or_image_0" gives a
      // FragmentGirlEditVideoOrImageBinding. The shorter girl_edit_image tag is rejected.
      case  R.layout.fragment_girl_edit_video_or_image:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_girl_edit_video_or_image_0")) {
            return new FragmentGirlEditVideoOrImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_girl_edit_video_or_image is invalid. Received: " + tag);
        }
      // Expected tag is "layout/fragment_poker_info_0". The result is a FragmentPokerInfoBinding.
      case  R.layout.fragment_poker_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_poker_info_0")) {
            return new FragmentPokerInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poker_info is invalid. Received: " + tag);
        }
      // Only "layout/fragment_scene_0" passes. The result is a FragmentSceneBinding.
      case  R.layout.fragment_scene:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_scene_0")) {
            return new FragmentSceneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scene is invalid. Received: " + tag);
        }
      // Expected tag is "layout/fragment_square_attention_list_0". The result is a
      // FragmentSquareAttentionListBinding.
      case  R.layout.fragment_square_attention_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_square_attention_list_0")) {
            return new FragmentSquareAttentionListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square_attention_list is invalid. Received: " + tag);
        }
      // This is the last label in this group. Expected tag is
      // "layout/fragment_square_recommend_list_0". Unmatched ids go on to the holder_ groups.
      case  R.layout.fragment_square_recommend_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_square_recommend_list_0")) {
            return new FragmentSquareRecommendListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square_recommend_list is invalid. Received: " + tag);
        }
    }
    // This group runs from holder_area_select to holder_choose_poker_stage. The remaining holder_
    // ids follow in the next switch.
    switch(layoutId) {
      // Expected tag is "layout/holder_area_select_0". The result is a HolderAreaSelectBinding.
      case  R.layout.holder_area_select:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_area_select_0")) {
            return new HolderAreaSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_area_select is invalid. Received: " + tag);
        }
      // Only "layout/holder_audio_info_0" passes. The holder_scene_audio_info tag is a different
      // string.
      case  R.layout.holder_audio_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_audio_info_0")) {
            return new HolderAudioInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_audio_info is invalid. Received: " + tag);
        }
      // A view tagged "layout/holder_auth_info_0" yields a HolderAuthInfoBinding. item_holder_auth
      // is a separate label in the final switch.
      case  R.layout.holder_auth_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_auth_info_0")) {
            return new HolderAuthInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_auth_info is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_birthday_select_0". The result is a
      // HolderBirthdaySelectBinding.
      case  R.layout.holder_birthday_select:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_birthday_select_0")) {
            return new HolderBirthdaySelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_birthday_select is invalid. Received: " + tag);
        }
      // Only "layout/holder_choice_question_0" passes. The result is a
      // HolderChoiceQuestionBinding.
      case  R.layout.holder_choice_question:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_choice_question_0")) {
            return new HolderChoiceQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_choice_question is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_choose_poker_stage_0". fragment_choose_poker has its own
      // tag and is rejected here.
      case  R.layout.holder_choose_poker_stage:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_choose_poker_stage_0")) {
            return new HolderChoosePokerStageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_choose_poker_stage is invalid. Received: " + tag);
        }
    }
    // This group covers the holder_ ids from holder_game_first_ready to
    // holder_square_recommend_head.
    switch(layoutId) {
      // Expected tag is "layout/holder_game_first_ready_0". The result is a
      // HolderGameFirstReadyBinding.
      case  R.layout.holder_game_first_ready:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_game_first_ready_0")) {
            return new HolderGameFirstReadyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_game_first_ready is invalid. Received: " + tag);
        }
      // A view tagged "layout/holder_girl_edit_audio_0" yields a HolderGirlEditAudioBinding.
      case  R.layout.holder_girl_edit_audio:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_girl_edit_audio_0")) {
            return new HolderGirlEditAudioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_girl_edit_audio is invalid. Received: " + tag);
        }
      // Only "layout/holder_girl_edit_text_0" passes. The result is a HolderGirlEditTextBinding.
      case  R.layout.holder_girl_edit_text:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_girl_edit_text_0")) {
            return new HolderGirlEditTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_girl_edit_text is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_msg_tools_0". The result is a HolderMsgToolsBinding.
      case  R.layout.holder_msg_tools:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_msg_tools_0")) {
            return new HolderMsgToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_msg_tools is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_ready_stage_0". holder_scene_ready and
      // holder_game_first_ready have different tags and are rejected here.
      case  R.layout.holder_ready_stage:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_ready_stage_0")) {
            return new HolderReadyStageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_ready_stage is invalid. Received: " + tag);
        }
      // Only "layout/holder_scene_audio_info_0" passes. The result is a
      // HolderSceneAudioInfoBinding.
      case  R.layout.holder_scene_audio_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_scene_audio_info_0")) {
            return new HolderSceneAudioInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_scene_audio_info is invalid. Received: " + tag);
        }
      // A view tagged "layout/holder_scene_chat_list_0" gives a HolderSceneChatListBinding.
      case  R.layout.holder_scene_chat_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_scene_chat_list_0")) {
            return new HolderSceneChatListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_scene_chat_list is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_scene_evaluate_0". The result is a
      // HolderSceneEvaluateBinding.
      case  R.layout.holder_scene_evaluate:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_scene_evaluate_0")) {
            return new HolderSceneEvaluateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_scene_evaluate is invalid. Received: " + tag);
        }
      // Only "layout/holder_scene_options_0" passes. The result is a HolderSceneOptionsBinding.
      case  R.layout.holder_scene_options:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_scene_options_0")) {
            return new HolderSceneOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_scene_options is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_scene_ready_0". The result is a HolderSceneReadyBinding.
      case  R.layout.holder_scene_ready:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_scene_ready_0")) {
            return new HolderSceneReadyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_scene_ready is invalid. Received: " + tag);
        }
      // A view tagged "layout/holder_scene_transition_0" yields a HolderSceneTransitionBinding.
      case  R.layout.holder_scene_transition:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_scene_transition_0")) {
            return new HolderSceneTransitionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_scene_transition is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_space_dynamic_0". The result is a
      // HolderSpaceDynamicBinding.
      case  R.layout.holder_space_dynamic:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_space_dynamic_0")) {
            return new HolderSpaceDynamicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_space_dynamic is invalid. Received: " + tag);
        }
      // Only "layout/holder_space_gift_0" passes. The result is a HolderSpaceGiftBinding.
      case  R.layout.holder_space_gift:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_space_gift_0")) {
            return new HolderSpaceGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_space_gift is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_space_head_0". The result is a HolderSpaceHeadBinding.
      case  R.layout.holder_space_head:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_space_head_0")) {
            return new HolderSpaceHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_space_head is invalid. Received: " + tag);
        }
      // A view tagged "layout/holder_space_info_0" yields a HolderSpaceInfoBinding.
      case  R.layout.holder_space_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_space_info_0")) {
            return new HolderSpaceInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_space_info is invalid. Received: " + tag);
        }
      // Expected tag is "layout/holder_space_one_v_one_0", and the binding class is
      // HolderSpaceOneVOneBinding.
      case  R.layout.holder_space_one_v_one:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_space_one_v_one_0")) {
            return new HolderSpaceOneVOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_space_one_v_one is invalid. Received: " + tag);
        }
      // This is the last label in this group. Expected tag is
      // "layout/holder_square_recommend_head_0". Unmatched ids go on to the layout_scene_ groups.
      case  R.layout.holder_square_recommend_head:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/holder_square_recommend_head_0")) {
            return new HolderSquareRecommendHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for holder_square_recommend_head is invalid. Received: " + tag);
        }
    }
    // This group holds layout_scene_audio_contanier and layout_scene_final_choice.
    switch(layoutId) {
      // The tag is matched exactly as spelled, "layout/layout_scene_audio_contanier_0". The result
      // is a LayoutSceneAudioContanierBinding.
      case  R.layout.layout_scene_audio_contanier:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_scene_audio_contanier_0")) {
            return new LayoutSceneAudioContanierBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_scene_audio_contanier is invalid. Received: " + tag);
        }
      // Expected tag is "layout/layout_scene_final_choice_0". The activity_scene_final_choose tag
      // is rejected for this id.
      case  R.layout.layout_scene_final_choice:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_scene_final_choice_0")) {
            return new LayoutSceneFinalChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_scene_final_choice is invalid. Received: " + tag);
        }
    }
    // This group holds the layout_scene_ match result and matching ids and
    // layout_scene_pretend_couple.
    switch(layoutId) {
      // Only "layout/layout_scene_match_fail_0" passes. The result is a
      // LayoutSceneMatchFailBinding.
      case  R.layout.layout_scene_match_fail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_scene_match_fail_0")) {
            return new LayoutSceneMatchFailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_scene_match_fail is invalid. Received: " + tag);
        }
      // Expected tag is "layout/layout_scene_match_succ_0". The result is a
      // LayoutSceneMatchSuccBinding.
      case  R.layout.layout_scene_match_succ:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_scene_match_succ_0")) {
            return new LayoutSceneMatchSuccBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_scene_match_succ is invalid. Received: " + tag);
        }
      // A view tagged "layout/layout_scene_matching_0" gives a LayoutSceneMatchingBinding. The
      // match_fail and match_succ tags are rejected here.
      case  R.layout.layout_scene_matching:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_scene_matching_0")) {
            return new LayoutSceneMatchingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_scene_matching is invalid. Received: " + tag);
        }
      // Expected tag is "layout/layout_scene_pretend_couple_0". The result is a
      // LayoutScenePretendCoupleBinding.
      case  R.layout.layout_scene_pretend_couple:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/layout_scene_pretend_couple_0")) {
            return new LayoutScenePretendCoupleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_scene_pretend_couple is invalid. Received: " + tag);
        }
    }
    // This group holds the notice_ holder ids.
    switch(layoutId) {
      // Only "layout/notice_comment_holder_0" passes. The result is a NoticeCommentHolderBinding.
      case  R.layout.notice_comment_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/notice_comment_holder_0")) {
            return new NoticeCommentHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notice_comment_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/notice_like_vote_holder_0". The result is a
      // NoticeLikeVoteHolderBinding.
      case  R.layout.notice_like_vote_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/notice_like_vote_holder_0")) {
            return new NoticeLikeVoteHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notice_like_vote_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/notice_turnover_holder_0". activity_turnover_notice is a different
      // layout with a different tag.
      case  R.layout.notice_turnover_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/notice_turnover_holder_0")) {
            return new NoticeTurnoverHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notice_turnover_holder is invalid. Received: " + tag);
        }
    }
    // This group holds the scene_item_ holders in left and right text and voice pairs.
    switch(layoutId) {
      // Expected tag is "layout/scene_item_text_left_holder_0". chat_item_text_left_holder has its
      // own tag and is rejected for this id.
      case  R.layout.scene_item_text_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/scene_item_text_left_holder_0")) {
            return new SceneItemTextLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scene_item_text_left_holder is invalid. Received: " + tag);
        }
      // Only "layout/scene_item_text_right_holder_0" passes. The result is a
      // SceneItemTextRightHolderBinding.
      case  R.layout.scene_item_text_right_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/scene_item_text_right_holder_0")) {
            return new SceneItemTextRightHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scene_item_text_right_holder is invalid. Received: " + tag);
        }
      // A view tagged "layout/scene_item_voice_left_holder_0" yields a
      // SceneItemVoiceLeftHolderBinding.
      case  R.layout.scene_item_voice_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/scene_item_voice_left_holder_0")) {
            return new SceneItemVoiceLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scene_item_voice_left_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/scene_item_voice_right_holder_0". Unmatched ids go on to the final
      // switch.
      case  R.layout.scene_item_voice_right_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/scene_item_voice_right_holder_0")) {
            return new SceneItemVoiceRightHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scene_item_voice_right_holder is invalid. Received: " + tag);
        }
    }
    // The final switch mixes prefixes: a_, activity_, chat_admin_, dialog_ and item_ ids. Matching
    // is by value, so these labels work the same as if they sat beside their alphabetical
    // neighbours in earlier switches. getLayoutId also lists these tags as a block at its end.
    switch(layoutId) {
      // Expected tag is "layout/a_act_dynamic_detail_0". The result is an
      // AActDynamicDetailBinding.
      case  R.layout.a_act_dynamic_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/a_act_dynamic_detail_0")) {
            return new AActDynamicDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_act_dynamic_detail is invalid. Received: " + tag);
        }
      // Only "layout/activity_boy_complete_info_0" passes. The activity_girl_complete_info tag is
      // rejected for this id.
      case  R.layout.activity_boy_complete_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_boy_complete_info_0")) {
            return new ActivityBoyCompleteInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_boy_complete_info is invalid. Received: " + tag);
        }
      // Expected tag is "layout/activity_chat_0". activity_admin_chat has a different tag, so
      // "layout/activity_admin_chat_0" with this id throws IllegalArgumentException.
      case  R.layout.activity_chat:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_chat_0")) {
            return new ActivityChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
      // A view tagged "layout/chat_admin_text_left_holder_0" yields a
      // ChatAdminTextLeftHolderBinding.
      case  R.layout.chat_admin_text_left_holder:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/chat_admin_text_left_holder_0")) {
            return new ChatAdminTextLeftHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_admin_text_left_holder is invalid. Received: " + tag);
        }
      // Expected tag is "layout/dialog_home_page_task_0". The result is a
      // DialogHomePageTaskBinding.
      case  R.layout.dialog_home_page_task:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_home_page_task_0")) {
            return new DialogHomePageTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_page_task is invalid. Received: " + tag);
        }
      // Only "layout/dialog_text_receive_gift_0" passes. The result is a
      // DialogTextReceiveGiftBinding.
      case  R.layout.dialog_text_receive_gift:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/dialog_text_receive_gift_0")) {
            return new DialogTextReceiveGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_receive_gift is invalid. Received: " + tag);
        }
      // Expected tag is "layout/item_certification_0". The result is an ItemCertificationBinding.
      case  R.layout.item_certification:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/item_certification_0")) {
            return new ItemCertificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_certification is invalid. Received: " + tag);
        }
      // A view tagged "layout/item_holder_auth_0" yields an ItemHolderAuthBinding.
      case  R.layout.item_holder_auth:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/item_holder_auth_0")) {
            return new ItemHolderAuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_holder_auth is invalid. Received: " + tag);
        }
      // Expected tag is "layout/item_scene_list_0". The result is an ItemSceneListBinding.
      case  R.layout.item_scene_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/item_scene_list_0")) {
            return new ItemSceneListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_list is invalid. Received: " + tag);
        }
      // Only "layout/item_square_details_header_0" passes. The result is an
      // ItemSquareDetailsHeaderBinding.
      case  R.layout.item_square_details_header:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/item_square_details_header_0")) {
            return new ItemSquareDetailsHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_square_details_header is invalid. Received: " + tag);
        }
      // Expected tag is "layout/item_task_0". This is the last label the method checks.
      case  R.layout.item_task:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/item_task_0")) {
            return new ItemTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
    }
    // Reached only when layoutId matched no label in any switch, for example 0 or an id not listed
    // above. The view is never inspected on this path, so an unknown id with an untagged view
    // returns null instead of throwing.
    return null;
  }

  /**
   * Returns null for every component, views array and layoutId, including a null array. No layout
   * is bound from an array of root views through this class, so callers of this overload must
   * handle a null result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder, mapping an exact tag string to its R.layout id. A
   * result of 0 means no match, and it is returned both for a null tag and for any unlisted string
   * such as "layout/a_main_1".
   */
  @Override
  public int getLayoutId(String tag) {
    // This check must come first, because a switch on a null String throws NullPointerException in
    // Java.
    if (tag == null) {
      return 0;
    }
    // A switch on a String compares hashCode and then equals, so matching is exact and
    // case-sensitive. That is the same rule as the equals calls in getDataBinder, which keeps the
    // two directions consistent.
    switch(tag) {
      case "layout/a_gift_rank_0":
        // For example, "layout/a_gift_rank_0" returns R.layout.a_gift_rank, the id whose
        // getDataBinder case accepts exactly that tag. com.yy.leopard.R here is the same class as the
        // R imported at the top.
        return com.yy.leopard.R.layout.a_gift_rank;
      case "layout/a_main_0":
        return com.yy.leopard.R.layout.a_main;
      case "layout/a_member_info_0":
        return com.yy.leopard.R.layout.a_member_info;
      case "layout/a_publish_dynamic_0":
        return com.yy.leopard.R.layout.a_publish_dynamic;
      case "layout/a_vote_rank_0":
        return com.yy.leopard.R.layout.a_vote_rank;
      // The tags from here down to activity_withdraw_cash_history correspond to labels matched in
      // getDataBinder from the activity_admin_chat switch through the activity_upload_portrait
      // switch.
      case "layout/activity_admin_chat_0":
        return com.yy.leopard.R.layout.activity_admin_chat;
      case "layout/activity_ali_mark_0":
        return com.yy.leopard.R.layout.activity_ali_mark;
      case "layout/activity_dynamic_image_browse_0":
        return com.yy.leopard.R.layout.activity_dynamic_image_browse;
      case "layout/activity_dynamic_list_0":
        return com.yy.leopard.R.layout.activity_dynamic_list;
      case "layout/activity_favor_0":
        return com.yy.leopard.R.layout.activity_favor;
      case "layout/activity_follow_0":
        return com.yy.leopard.R.layout.activity_follow;
      case "layout/activity_game_grade_0":
        return com.yy.leopard.R.layout.activity_game_grade;
      case "layout/activity_get_integral_0":
        return com.yy.leopard.R.layout.activity_get_integral;
      case "layout/activity_gift_show_0":
        return com.yy.leopard.R.layout.activity_gift_show;
      case "layout/activity_girl_complete_info_0":
        return com.yy.leopard.R.layout.activity_girl_complete_info;
      case "layout/activity_girl_edit_info_0":
        return com.yy.leopard.R.layout.activity_girl_edit_info;
      case "layout/activity_grade_success_0":
        return com.yy.leopard.R.layout.activity_grade_success;
      case "layout/activity_id_number_mark_0":
        return com.yy.leopard.R.layout.activity_id_number_mark;
      // "layout/activity_input_phone_0" and "layout/activity_input_phone_code_0" are separate
      // cases. The shorter string does not match the longer one, so each returns its own id.
      case "layout/activity_input_phone_0":
        return com.yy.leopard.R.layout.activity_input_phone;
      case "layout/activity_input_phone_code_0":
        return com.yy.leopard.R.layout.activity_input_phone_code;
      case "layout/activity_interaction_notice_0":
        return com.yy.leopard.R.layout.activity_interaction_notice;
      case "layout/activity_login_0":
        return com.yy.leopard.R.layout.activity_login;
      case "layout/activity_match_0":
        return com.yy.leopard.R.layout.activity_match;
      case "layout/activity_modify_pwd_0":
        return com.yy.leopard.R.layout.activity_modify_pwd;
      case "layout/activity_modify_show_pwd_0":
        return com.yy.leopard.R.layout.activity_modify_show_pwd;
      case "layout/activity_my_certification_0":
        return com.yy.leopard.R.layout.activity_my_certification;
      case "layout/activity_my_space_0":
        return com.yy.leopard.R.layout.activity_my_space;
      case "layout/activity_new_show_0":
        return com.yy.leopard.R.layout.activity_new_show;
      case "layout/activity_other_person_space_0":
        return com.yy.leopard.R.layout.activity_other_person_space;
      case "layout/activity_pay_complete_0":
        return com.yy.leopard.R.layout.activity_pay_complete;
      case "layout/activity_pay_intercept_0":
        return com.yy.leopard.R.layout.activity_pay_intercept;
      case "layout/activity_point_0":
        return com.yy.leopard.R.layout.activity_point;
      case "layout/activity_point_rule_0":
        return com.yy.leopard.R.layout.activity_point_rule;
      case "layout/activity_receive_score_0":
        return com.yy.leopard.R.layout.activity_receive_score;
      case "layout/activity_received_red_bag_0":
        return com.yy.leopard.R.layout.activity_received_red_bag;
      case "layout/activity_register_0":
        return com.yy.leopard.R.layout.activity_register;
      case "layout/activity_reset_pwd_0":
        return com.yy.leopard.R.layout.activity_reset_pwd;
      case "layout/activity_scene_final_choose_0":
        return com.yy.leopard.R.layout.activity_scene_final_choose;
      case "layout/activity_scene_match_0":
        return com.yy.leopard.R.layout.activity_scene_match;
      case "layout/activity_scene_send_gift_0":
        return com.yy.leopard.R.layout.activity_scene_send_gift;
      // "layout/activity_setting_0" returns R.layout.activity_setting, and every longer setting
      // tag has its own case below. A tag such as "layout/activity_setting_0x" matches none of
      // them and returns 0.
      case "layout/activity_setting_0":
        return com.yy.leopard.R.layout.activity_setting;
      case "layout/activity_setting_about_us_0":
        return com.yy.leopard.R.layout.activity_setting_about_us;
      case "layout/activity_setting_help_0":
        return com.yy.leopard.R.layout.activity_setting_help;
      case "layout/activity_setting_interest_0":
        return com.yy.leopard.R.layout.activity_setting_interest;
      case "layout/activity_setting_nickname_0":
        return com.yy.leopard.R.layout.activity_setting_nickname;
      case "layout/activity_setting_notice_0":
        return com.yy.leopard.R.layout.activity_setting_notice;
      case "layout/activity_setting_sign_0":
        return com.yy.leopard.R.layout.activity_setting_sign;
      case "layout/activity_setting_tag_0":
        return com.yy.leopard.R.layout.activity_setting_tag;
      case "layout/activity_setting_upload_head_0":
        return com.yy.leopard.R.layout.activity_setting_upload_head;
      case "layout/activity_setting_user_info_0":
        return com.yy.leopard.R.layout.activity_setting_user_info;
      case "layout/activity_simple_action_0":
        return com.yy.leopard.R.layout.activity_simple_action;
      case "layout/activity_splash_0":
        return com.yy.leopard.R.layout.activity_splash;
      case "layout/activity_square_details_0":
        return com.yy.leopard.R.layout.activity_square_details;
      case "layout/activity_square_list_0":
        return com.yy.leopard.R.layout.activity_square_list;
      case "layout/activity_task_0":
        return com.yy.leopard.R.layout.activity_task;
      case "layout/activity_topic_details_0":
        return com.yy.leopard.R.layout.activity_topic_details;
      case "layout/activity_topic_list_all_pic_0":
        return com.yy.leopard.R.layout.activity_topic_list_all_pic;
      case "layout/activity_topic_list_all_text_0":
        return com.yy.leopard.R.layout.activity_topic_list_all_text;
      case "layout/activity_turn_over_detail_0":
        return com.yy.leopard.R.layout.activity_turn_over_detail;
      case "layout/activity_turnover_notice_0":
        return com.yy.leopard.R.layout.activity_turnover_notice;
      case "layout/activity_upload_portrait_0":
        return com.yy.leopard.R.layout.activity_upload_portrait;
      case "layout/activity_visitor_0":
        return com.yy.leopard.R.layout.activity_visitor;
      case "layout/activity_wait_score_0":
        return com.yy.leopard.R.layout.activity_wait_score;
      case "layout/activity_withdraw_cash_history_0":
        return com.yy.leopard.R.layout.activity_withdraw_cash_history;
      // The chat_item_ tags correspond to the two chat item switches in getDataBinder. Each left
      // and right pair returns two different ids.
      case "layout/chat_item_favor_grade_holder_0":
        return com.yy.leopard.R.layout.chat_item_favor_grade_holder;
      case "layout/chat_item_gift_left_holder_0":
        return com.yy.leopard.R.layout.chat_item_gift_left_holder;
      case "layout/chat_item_gift_right_holder_0":
        return com.yy.leopard.R.layout.chat_item_gift_right_holder;
      case "layout/chat_item_image_left_holder_0":
        return com.yy.leopard.R.layout.chat_item_image_left_holder;
      case "layout/chat_item_image_right_holder_0":
        return com.yy.leopard.R.layout.chat_item_image_right_holder;
      case "layout/chat_item_poker_left_0":
        return com.yy.leopard.R.layout.chat_item_poker_left;
      case "layout/chat_item_poker_right_0":
        return com.yy.leopard.R.layout.chat_item_poker_right;
      case "layout/chat_item_source_card_left_holder_0":
        return com.yy.leopard.R.layout.chat_item_source_card_left_holder;
      case "layout/chat_item_source_card_right_holder_0":
        return com.yy.leopard.R.layout.chat_item_source_card_right_holder;
      case "layout/chat_item_system_holder_0":
        return com.yy.leopard.R.layout.chat_item_system_holder;
      case "layout/chat_item_text_left_holder_0":
        return com.yy.leopard.R.layout.chat_item_text_left_holder;
      case "layout/chat_item_text_right_holder_0":
        return com.yy.leopard.R.layout.chat_item_text_right_holder;
      case "layout/chat_item_video_left_holder_0":
        return com.yy.leopard.R.layout.chat_item_video_left_holder;
      case "layout/chat_item_video_right_holder_0":
        return com.yy.leopard.R.layout.chat_item_video_right_holder;
      case "layout/chat_item_voice_left_holder_0":
        return com.yy.leopard.R.layout.chat_item_voice_left_holder;
      case "layout/chat_item_voice_right_holder_0":
        return com.yy.leopard.R.layout.chat_item_voice_right_holder;
      // The dialog tags down to dialog_vote correspond to the two small dialog switches in
      // getDataBinder. dialog_home_page_task and dialog_text_receive_gift appear in the final
      // block.
      case "layout/dialog_receive_gift_0":
        return com.yy.leopard.R.layout.dialog_receive_gift;
      case "layout/dialog_send_gift_0":
        return com.yy.leopard.R.layout.dialog_send_gift;
      case "layout/dialog_voice_receive_gift_0":
        return com.yy.leopard.R.layout.dialog_voice_receive_gift;
      case "layout/dialog_vote_0":
        return com.yy.leopard.R.layout.dialog_vote;
      // The f_ and fragment_ tags from here to fragment_square_recommend_list all correspond to
      // the single f_dynamic switch in getDataBinder.
      case "layout/f_dynamic_0":
        return com.yy.leopard.R.layout.f_dynamic;
      case "layout/f_friend_0":
        return com.yy.leopard.R.layout.f_friend;
      case "layout/f_gift_content_0":
        return com.yy.leopard.R.layout.f_gift_content;
      case "layout/f_home_0":
        return com.yy.leopard.R.layout.f_home;
      case "layout/f_mytab_0":
        return com.yy.leopard.R.layout.f_mytab;
      case "layout/f_new_show_0":
        return com.yy.leopard.R.layout.f_new_show;
      case "layout/f_old_show_0":
        return com.yy.leopard.R.layout.f_old_show;
      case "layout/f_space_0":
        return com.yy.leopard.R.layout.f_space;
      case "layout/f_tab_show_0":
        return com.yy.leopard.R.layout.f_tab_show;
      case "layout/f_vote_rank_0":
        return com.yy.leopard.R.layout.f_vote_rank;
      case "layout/fragment_choose_poker_0":
        return com.yy.leopard.R.layout.fragment_choose_poker;
      case "layout/fragment_cose_0":
        return com.yy.leopard.R.layout.fragment_cose;
      case "layout/fragment_cose_find_0":
        return com.yy.leopard.R.layout.fragment_cose_find;
      case "layout/fragment_follow_me_0":
        return com.yy.leopard.R.layout.fragment_follow_me;
      case "layout/fragment_followed_0":
        return com.yy.leopard.R.layout.fragment_followed;
      case "layout/fragment_gift_not_send_0":
        return com.yy.leopard.R.layout.fragment_gift_not_send;
      case "layout/fragment_gift_show_0":
        return com.yy.leopard.R.layout.fragment_gift_show;
      case "layout/fragment_girl_edit_image_0":
        return com.yy.leopard.R.layout.fragment_girl_edit_image;
      case "layout/fragment_girl_edit_text_or_voice_0":
        return com.yy.leopard.R.layout.fragment_girl_edit_text_or_voice;
      case "layout/fragment_girl_edit_video_or_image_0":
        return com.yy.leopard.R.layout.fragment_girl_edit_video_or_image;
      case "layout/fragment_poker_info_0":
        return com.yy.leopard.R.layout.fragment_poker_info;
      case "layout/fragment_scene_0":
        return com.yy.leopard.R.layout.fragment_scene;
      case "layout/fragment_square_attention_list_0":
        return com.yy.leopard.R.layout.fragment_square_attention_list;
      case "layout/fragment_square_recommend_list_0":
        return com.yy.leopard.R.layout.fragment_square_recommend_list;
      // The holder_ tags from here to holder_square_recommend_head correspond to the two holder
      // switches in getDataBinder.
      case "layout/holder_area_select_0":
        return com.yy.leopard.R.layout.holder_area_select;
      case "layout/holder_audio_info_0":
        return com.yy.leopard.R.layout.holder_audio_info;
      case "layout/holder_auth_info_0":
        return com.yy.leopard.R.layout.holder_auth_info;
      case "layout/holder_birthday_select_0":
        return com.yy.leopard.R.layout.holder_birthday_select;
      case "layout/holder_choice_question_0":
        return com.yy.leopard.R.layout.holder_choice_question;
      case "layout/holder_choose_poker_stage_0":
        return com.yy.leopard.R.layout.holder_choose_poker_stage;
      case "layout/holder_game_first_ready_0":
        return com.yy.leopard.R.layout.holder_game_first_ready;
      case "layout/holder_girl_edit_audio_0":
        return com.yy.leopard.R.layout.holder_girl_edit_audio;
      case "layout/holder_girl_edit_text_0":
        return com.yy.leopard.R.layout.holder_girl_edit_text;
      case "layout/holder_msg_tools_0":
        return com.yy.leopard.R.layout.holder_msg_tools;
      case "layout/holder_ready_stage_0":
        return com.yy.leopard.R.layout.holder_ready_stage;
      case "layout/holder_scene_audio_info_0":
        return com.yy.leopard.R.layout.holder_scene_audio_info;
      case "layout/holder_scene_chat_list_0":
        return com.yy.leopard.R.layout.holder_scene_chat_list;
      case "layout/holder_scene_evaluate_0":
        return com.yy.leopard.R.layout.holder_scene_evaluate;
      case "layout/holder_scene_options_0":
        return com.yy.leopard.R.layout.holder_scene_options;
      case "layout/holder_scene_ready_0":
        return com.yy.leopard.R.layout.holder_scene_ready;
      case "layout/holder_scene_transition_0":
        return com.yy.leopard.R.layout.holder_scene_transition;
      case "layout/holder_space_dynamic_0":
        return com.yy.leopard.R.layout.holder_space_dynamic;
      case "layout/holder_space_gift_0":
        return com.yy.leopard.R.layout.holder_space_gift;
      case "layout/holder_space_head_0":
        return com.yy.leopard.R.layout.holder_space_head;
      case "layout/holder_space_info_0":
        return com.yy.leopard.R.layout.holder_space_info;
      case "layout/holder_space_one_v_one_0":
        return com.yy.leopard.R.layout.holder_space_one_v_one;
      case "layout/holder_square_recommend_head_0":
        return com.yy.leopard.R.layout.holder_square_recommend_head;
      // The layout_scene_, notice_ and scene_item_ tags correspond to the four switches that
      // follow the holder groups in getDataBinder.
      case "layout/layout_scene_audio_contanier_0":
        return com.yy.leopard.R.layout.layout_scene_audio_contanier;
      case "layout/layout_scene_final_choice_0":
        return com.yy.leopard.R.layout.layout_scene_final_choice;
      case "layout/layout_scene_match_fail_0":
        return com.yy.leopard.R.layout.layout_scene_match_fail;
      case "layout/layout_scene_match_succ_0":
        return com.yy.leopard.R.layout.layout_scene_match_succ;
      case "layout/layout_scene_matching_0":
        return com.yy.leopard.R.layout.layout_scene_matching;
      case "layout/layout_scene_pretend_couple_0":
        return com.yy.leopard.R.layout.layout_scene_pretend_couple;
      case "layout/notice_comment_holder_0":
        return com.yy.leopard.R.layout.notice_comment_holder;
      case "layout/notice_like_vote_holder_0":
        return com.yy.leopard.R.layout.notice_like_vote_holder;
      case "layout/notice_turnover_holder_0":
        return com.yy.leopard.R.layout.notice_turnover_holder;
      case "layout/scene_item_text_left_holder_0":
        return com.yy.leopard.R.layout.scene_item_text_left_holder;
      case "layout/scene_item_text_right_holder_0":
        return com.yy.leopard.R.layout.scene_item_text_right_holder;
      case "layout/scene_item_voice_left_holder_0":
        return com.yy.leopard.R.layout.scene_item_voice_left_holder;
      case "layout/scene_item_voice_right_holder_0":
        return com.yy.leopard.R.layout.scene_item_voice_right_holder;
      // The tags from here to item_task correspond to the final mixed switch in getDataBinder.
      // Their position after the scene_item tags has no effect, since the String switch matches by
      // value.
      case "layout/a_act_dynamic_detail_0":
        return com.yy.leopard.R.layout.a_act_dynamic_detail;
      case "layout/activity_boy_complete_info_0":
        return com.yy.leopard.R.layout.activity_boy_complete_info;
      case "layout/activity_chat_0":
        return com.yy.leopard.R.layout.activity_chat;
      case "layout/chat_admin_text_left_holder_0":
        return com.yy.leopard.R.layout.chat_admin_text_left_holder;
      case "layout/dialog_home_page_task_0":
        return com.yy.leopard.R.layout.dialog_home_page_task;
      case "layout/dialog_text_receive_gift_0":
        return com.yy.leopard.R.layout.dialog_text_receive_gift;
      case "layout/item_certification_0":
        return com.yy.leopard.R.layout.item_certification;
      case "layout/item_holder_auth_0":
        return com.yy.leopard.R.layout.item_holder_auth;
      case "layout/item_scene_list_0":
        return com.yy.leopard.R.layout.item_scene_list;
      case "layout/item_square_details_header_0":
        return com.yy.leopard.R.layout.item_square_details_header;
      case "layout/item_task_0":
        return com.yy.leopard.R.layout.item_task;
      // An unlisted tag breaks out here and reaches the return below, giving the same 0 as a null
      // tag.
      default:
        break;
    }
    // This 0 is the no-match result shared with the null check at the top of the method.
    return 0;
  }

  /**
   * Looks localId up in InnerBrLookup.sKeys. With the single entry there, 0 returns "_all", and
   * every other value, such as -1 or 1, returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked so that a negative id, or one at or past the array length, returns
    // null instead of throwing ArrayIndexOutOfBoundsException. With a length of 1, the only id
    // that passes is 0.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    // An out-of-range id gives null rather than an exception, so callers must handle a null name.
    return null;
  }

  /**
   * The array sits in a nested static class, so by Java's class initialisation rules it is set up
   * when InnerBrLookup is first used, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 holds "_all". convertBrIdToString reads the current length on every call, so any
     * entry added to this array widens the accepted id range by one per entry.
     */
    static String[] sKeys = {"_all"};
  }
}
