/*
 * Holds the integer ids of the app's style resources as public constants, one field per style
 * name, so Java code can hand a style to Android APIs by id instead of by its XML name. A caller
 * reads a field and passes the int to a method that takes a style resource, such as a theme
 * setter, a text appearance setter or a view's default-style argument. The platform then resolves
 * the id against the resource table packaged with the app. The fields share no state and need no
 * call order, but each value is only meaningful while it matches that packaged table.
 */
package com.daltavel.inkstone;

/**
 * The class is final and declares no methods or instance fields, so it is used only through its
 * static constants; Java still supplies a default no-argument constructor because none is
 * declared, though no instance is needed to read any field. Reading a field never touches
 * resources: the lookup happens later, inside whatever Android API receives the int, so a wrong id
 * shows up there and not here.
 */
public final class R$style {
	/**
	 * Each field is a public static final int set from a literal, which makes it a constant
	 * variable in Java: the value is inlined into every class that reads it, so a changed value
	 * here does not reach already-built callers until they are rebuilt as well. The same property
	 * lets these names serve as switch case labels, and == compares two of them directly. Nothing
	 * in the int type stops one being passed where a layout, string or drawable id is expected;
	 * such a mix-up only fails when the platform resolves it.
	 */
	public static final int AlertDialog_AppCompat = 2131755008;
	public static final int AlertDialog_AppCompat_Light = 2131755009;
	public static final int Animation_AppCompat_Dialog = 2131755010;
	public static final int Animation_AppCompat_DropDownUp = 2131755011;
	public static final int Animation_AppCompat_Tooltip = 2131755012;
	public static final int Animation_Design_BottomSheetDialog = 2131755013;
	public static final int Annotation_CloseButton = 2131755014;
	/**
	 * Nothing in this class marks AppTheme as the default theme; it is read like any other field.
	 * Which theme an activity uses is decided where an id is applied, for example the manifest or
	 * a setTheme call. A theme set in code must be applied before the activity's views are
	 * inflated, because views already created keep the attributes they were built with.
	 */
	public static final int AppTheme = 2131755015;
	/**
	 * The ArticleWidget_ entries and the other app-level names below share one numbering with the
	 * library styles around them, so a value says nothing about which group its style belongs to.
	 * Renaming a field here renames only the Java constant, not the style in the resource XML.
	 * Layouts that refer to the style by its XML name are unaffected, while Java callers that use
	 * the old field name stop compiling.
	 */
	public static final int ArticleWidget_ArticleRank = 2131755016;
	public static final int ArticleWidget_ArticleRank_List = 2131755017;
	public static final int ArticleWidget_ArticleTitle = 2131755018;
	public static final int ArticleWidget_ArticleType = 2131755019;
	public static final int ArticleWidget_EditionLabel = 2131755020;
	/**
	 * The three FirstArticleRemark spans take consecutive values, 2131755021, 2131755022 and
	 * 2131755023. Code that applies them in turn should name each field: adding one to the first
	 * id happens to reach the next span here, but the class does not keep that rule everywhere, as
	 * the dialog and button runs further down show.
	 */
	public static final int ArticleWidget_FirstArticleRemark_Span1 = 2131755021;
	public static final int ArticleWidget_FirstArticleRemark_Span2 = 2131755022;
	public static final int ArticleWidget_FirstArticleRemark_Span3 = 2131755023;
	public static final int ArticleWidget_ImageList_ReadMark = 2131755024;
	public static final int ArticleWidget_IssueDate = 2131755025;
	public static final int ArticleWidget_PreviewList_ReadMark = 2131755026;
	public static final int ArticleWidget_UpNextArticleRemark = 2131755027;
	/**
	 * The Base_ entries are ordinary style ids like the rest; the prefix is part of the name only,
	 * and the int carries no link to a parent style. Any inheritance between styles lives in the
	 * resource XML, so changing what a derived style inherits can only be done there. Code holding
	 * either id sees the resolved attributes only when the platform reads the style.
	 */
	public static final int Base_AlertDialog_AppCompat = 2131755028;
	public static final int Base_AlertDialog_AppCompat_Light = 2131755029;
	public static final int Base_Animation_AppCompat_Dialog = 2131755030;
	public static final int Base_Animation_AppCompat_DropDownUp = 2131755031;
	public static final int Base_Animation_AppCompat_Tooltip = 2131755032;
	public static final int Base_CardView = 2131755033;
	/**
	 * Here line order and value order diverge: Base_DialogWindowTitleBackground_AppCompat is
	 * 2131755035, while Base_DialogWindowTitle_AppCompat on the next line is 2131755034. Anyone
	 * adding or checking a field must compare values, not positions; deriving this field's id as
	 * the previous line's 2131755033 plus one would land on the title style instead of the
	 * background.
	 */
	public static final int Base_DialogWindowTitleBackground_AppCompat = 2131755035;
	public static final int Base_DialogWindowTitle_AppCompat = 2131755034;
	/**
	 * Ids from the TextAppearance_ runs fit APIs that take a text appearance style, such as
	 * TextView.setTextAppearance(int) or the AppCompat compat helper for older platforms. Such a
	 * call applies only the text attributes the style defines, so any attribute the style leaves
	 * out keeps its current value on the view.
	 */
	public static final int Base_TextAppearance_AppCompat = 2131755036;
	public static final int Base_TextAppearance_AppCompat_Body1 = 2131755037;
	public static final int Base_TextAppearance_AppCompat_Body2 = 2131755038;
	public static final int Base_TextAppearance_AppCompat_Button = 2131755039;
	public static final int Base_TextAppearance_AppCompat_Caption = 2131755040;
	public static final int Base_TextAppearance_AppCompat_Display1 = 2131755041;
	public static final int Base_TextAppearance_AppCompat_Display2 = 2131755042;
	public static final int Base_TextAppearance_AppCompat_Display3 = 2131755043;
	public static final int Base_TextAppearance_AppCompat_Display4 = 2131755044;
	public static final int Base_TextAppearance_AppCompat_Headline = 2131755045;
	public static final int Base_TextAppearance_AppCompat_Inverse = 2131755046;
	public static final int Base_TextAppearance_AppCompat_Large = 2131755047;
	public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131755048;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755049;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755050;
	public static final int Base_TextAppearance_AppCompat_Medium = 2131755051;
	public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131755052;
	public static final int Base_TextAppearance_AppCompat_Menu = 2131755053;
	public static final int Base_TextAppearance_AppCompat_SearchResult = 2131755054;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131755055;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131755056;
	public static final int Base_TextAppearance_AppCompat_Small = 2131755057;
	public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131755058;
	public static final int Base_TextAppearance_AppCompat_Subhead = 2131755059;
	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131755060;
	public static final int Base_TextAppearance_AppCompat_Title = 2131755061;
	public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131755062;
	public static final int Base_TextAppearance_AppCompat_Tooltip = 2131755063;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755064;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755065;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755066;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755067;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755068;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755069;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755070;
	public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131755071;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755072;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131755073;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131755074;
	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131755075;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755076;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755077;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755078;
	public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131755079;
	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755080;
	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755081;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755082;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755083;
	public static final int Base_Theme_AppCompat = 2131755084;
	public static final int Base_Theme_AppCompat_CompactMenu = 2131755085;
	public static final int Base_Theme_AppCompat_Dialog = 2131755086;
	/**
	 * Base_Theme_AppCompat_DialogWhenLarge holds 2131755090, yet the three _Dialog_ variants on
	 * the following lines hold 2131755087, 2131755088 and 2131755089. By value,
	 * Base_Theme_AppCompat_Dialog at 2131755086 is followed by Dialog_Alert two lines down, not by
	 * this line. The same shape, with DialogWhenLarge three above its neighbours, repeats in the
	 * Light, MaterialComponents and MaterialComponents Light dialog groups below.
	 */
	public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131755090;
	public static final int Base_Theme_AppCompat_Dialog_Alert = 2131755087;
	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131755088;
	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131755089;
	public static final int Base_Theme_AppCompat_Light = 2131755091;
	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131755092;
	public static final int Base_Theme_AppCompat_Light_Dialog = 2131755093;
	/**
	 * Light form of the same pattern: 2131755097 on this line, then 2131755094 to 2131755096 for
	 * Alert, FixedSize and MinWidth. Taken together, the run from Base_Theme_AppCompat_Light at
	 * 2131755091 still covers each value from 2131755091 to 2131755097 exactly once, just in a
	 * different order from the lines.
	 */
	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131755097;
	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131755094;
	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131755095;
	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131755096;
	public static final int Base_Theme_MaterialComponents = 2131755098;
	public static final int Base_Theme_MaterialComponents_Bridge = 2131755099;
	public static final int Base_Theme_MaterialComponents_CompactMenu = 2131755100;
	public static final int Base_Theme_MaterialComponents_Dialog = 2131755101;
	/**
	 * Again DialogWhenLarge, at 2131755105, comes before lines holding 2131755102 to 2131755104.
	 * Anyone inserting a dialog style into this group has to read the values of all four lines to
	 * see where the sequence actually continues.
	 */
	public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131755105;
	public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131755102;
	public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131755103;
	public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131755104;
	public static final int Base_Theme_MaterialComponents_Light = 2131755106;
	public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131755107;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131755108;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755109;
	public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131755110;
	/**
	 * Last of the four Base_Theme dialog groups with this ordering: 2131755114 here, 2131755111 to
	 * 2131755113 on the next three lines. Base_ThemeOverlay_AppCompat then resumes at 2131755115,
	 * one above the highest value in the group, not one above the MinWidth line just before it,
	 * which holds 2131755113.
	 */
	public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131755114;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131755111;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131755112;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131755113;
	/**
	 * An id from a ThemeOverlay_ entry can be layered over an existing theme by wrapping a
	 * Context, for example new ContextThemeWrapper(context, id), and inflating views with the
	 * wrapped context. Views inflated through the unwrapped context do not see the overlay, so the
	 * wrapped context has to be the one passed to the inflater.
	 */
	public static final int Base_ThemeOverlay_AppCompat = 2131755115;
	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131755116;
	public static final int Base_ThemeOverlay_AppCompat_Dark = 2131755117;
	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131755118;
	public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131755119;
	public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131755120;
	public static final int Base_ThemeOverlay_AppCompat_Light = 2131755121;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131755122;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755123;
	/**
	 * The Base_V14_ to Base_V28_ and Base_V7_ names are separate fields, each a fixed int. Nothing
	 * in this class picks among them by platform level; code that wants a different one per device
	 * has to choose the field itself.
	 */
	public static final int Base_V14_Theme_MaterialComponents = 2131755124;
	public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131755125;
	public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131755126;
	public static final int Base_V14_Theme_MaterialComponents_Light = 2131755127;
	public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131755128;
	public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755129;
	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131755130;
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131755131;
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755132;
	public static final int Base_V21_Theme_AppCompat = 2131755133;
	public static final int Base_V21_Theme_AppCompat_Dialog = 2131755134;
	public static final int Base_V21_Theme_AppCompat_Light = 2131755135;
	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131755136;
	public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131755137;
	public static final int Base_V22_Theme_AppCompat = 2131755138;
	public static final int Base_V22_Theme_AppCompat_Light = 2131755139;
	public static final int Base_V23_Theme_AppCompat = 2131755140;
	public static final int Base_V23_Theme_AppCompat_Light = 2131755141;
	public static final int Base_V26_Theme_AppCompat = 2131755142;
	public static final int Base_V26_Theme_AppCompat_Light = 2131755143;
	public static final int Base_V26_Widget_AppCompat_Toolbar = 2131755144;
	public static final int Base_V28_Theme_AppCompat = 2131755145;
	public static final int Base_V28_Theme_AppCompat_Light = 2131755146;
	public static final int Base_V7_Theme_AppCompat = 2131755147;
	public static final int Base_V7_Theme_AppCompat_Dialog = 2131755148;
	public static final int Base_V7_Theme_AppCompat_Light = 2131755149;
	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131755150;
	public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131755151;
	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131755152;
	public static final int Base_V7_Widget_AppCompat_EditText = 2131755153;
	public static final int Base_V7_Widget_AppCompat_Toolbar = 2131755154;
	/**
	 * Ids from the Base_Widget_ and Widget_ runs fit the defStyleRes argument of a View's
	 * four-argument constructor, which the platform consults only for attributes not supplied by
	 * the XML tag, an explicit style or the theme's default-style attribute. A defStyleRes of 0
	 * means no default style; every field in this class is far above 0, so any of them is taken as
	 * a real style.
	 */
	public static final int Base_Widget_AppCompat_ActionBar = 2131755155;
	public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131755156;
	public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131755157;
	public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131755158;
	public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131755159;
	public static final int Base_Widget_AppCompat_ActionButton = 2131755160;
	public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131755161;
	public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131755162;
	public static final int Base_Widget_AppCompat_ActionMode = 2131755163;
	public static final int Base_Widget_AppCompat_ActivityChooserView = 2131755164;
	public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131755165;
	public static final int Base_Widget_AppCompat_Button = 2131755166;
	/**
	 * Base_Widget_AppCompat_ButtonBar is 2131755172 and its AlertDialog variant 2131755173, yet
	 * the five Button_ lines after them hold 2131755167 to 2131755171. By value the order is
	 * Button, the five Button_ variants, then ButtonBar, which matches the line order of the
	 * Widget_AppCompat button run further down; only the lines here are arranged differently.
	 */
	public static final int Base_Widget_AppCompat_ButtonBar = 2131755172;
	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131755173;
	public static final int Base_Widget_AppCompat_Button_Borderless = 2131755167;
	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131755168;
	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755169;
	public static final int Base_Widget_AppCompat_Button_Colored = 2131755170;
	public static final int Base_Widget_AppCompat_Button_Small = 2131755171;
	/**
	 * CompoundButton_CheckBox resumes at 2131755174, one above ButtonBar_AlertDialog, and not one
	 * above Button_Small on the previous line at 2131755171. The gap of three between these
	 * adjacent lines is taken up by the two ButtonBar ids listed earlier.
	 */
	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131755174;
	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131755175;
	public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131755176;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131755177;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131755178;
	public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131755179;
	public static final int Base_Widget_AppCompat_EditText = 2131755180;
	public static final int Base_Widget_AppCompat_ImageButton = 2131755181;
	public static final int Base_Widget_AppCompat_Light_ActionBar = 2131755182;
	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131755183;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131755184;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131755185;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755186;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131755187;
	public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131755188;
	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131755189;
	public static final int Base_Widget_AppCompat_ListMenuView = 2131755190;
	public static final int Base_Widget_AppCompat_ListPopupWindow = 2131755191;
	public static final int Base_Widget_AppCompat_ListView = 2131755192;
	public static final int Base_Widget_AppCompat_ListView_DropDown = 2131755193;
	public static final int Base_Widget_AppCompat_ListView_Menu = 2131755194;
	public static final int Base_Widget_AppCompat_PopupMenu = 2131755195;
	public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131755196;
	public static final int Base_Widget_AppCompat_PopupWindow = 2131755197;
	public static final int Base_Widget_AppCompat_ProgressBar = 2131755198;
	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131755199;
	public static final int Base_Widget_AppCompat_RatingBar = 2131755200;
	public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131755201;
	public static final int Base_Widget_AppCompat_RatingBar_Small = 2131755202;
	public static final int Base_Widget_AppCompat_SearchView = 2131755203;
	public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131755204;
	public static final int Base_Widget_AppCompat_SeekBar = 2131755205;
	public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131755206;
	public static final int Base_Widget_AppCompat_Spinner = 2131755207;
	public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131755208;
	public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131755209;
	public static final int Base_Widget_AppCompat_Toolbar = 2131755210;
	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131755211;
	public static final int Base_Widget_Design_TabLayout = 2131755212;
	public static final int Base_Widget_MaterialComponents_Chip = 2131755213;
	public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131755214;
	public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131755215;
	/**
	 * CardView, CardView_Dark and CardView_Light are distinct from Base_CardView at 2131755033.
	 * Code comparing a style id against one of them will not match the others, whatever
	 * inheritance the resource XML sets up.
	 */
	public static final int CardView = 2131755216;
	public static final int CardView_Dark = 2131755217;
	public static final int CardView_Light = 2131755218;
	public static final int CardboardDialogTheme = 2131755219;
	public static final int CompactEditorOpinion_BubbleAuthorName = 2131755220;
	public static final int CompactEditorOpinion_BubbleText_Placeholder = 2131755221;
	public static final int CompactEditorOpinion_BubbleTitle = 2131755222;
	public static final int CompleteRead_AllDone = 2131755223;
	public static final int CompleteRead_Bonus_Play_Button = 2131755224;
	public static final int CompleteRead_Bonus_Section = 2131755225;
	public static final int CompleteRead_Bonus_Title = 2131755226;
	public static final int CompleteRead_Close = 2131755227;
	public static final int CompleteRead_CustomMessage = 2131755228;
	public static final int CompleteRead_Great = 2131755229;
	/**
	 * CompleteReadDialogAnimation at 2131755230 is one above CompleteRead_Great on the previous
	 * line, so in this stretch lines and values agree even though the name drops the underscore.
	 * If the style holds window animations, its id is the kind Window.setWindowAnimations(int)
	 * accepts, since that method takes a style resource id.
	 */
	public static final int CompleteReadDialogAnimation = 2131755230;
	public static final int ComposerDark = 2131755231;
	public static final int ComposerLight = 2131755232;
	public static final int DataLoadStateView_Desc = 2131755233;
	public static final int DataLoadStateView_Reload = 2131755234;
	public static final int DataLoadStateView_Title = 2131755235;
	public static final int DebateQuestionOpinionShadow = 2131755236;
	public static final int Debug_BigTitle = 2131755237;
	public static final int Debug_Title = 2131755238;
	public static final int DialogAnimations = 2131755239;
	/**
	 * DialogAnimations_Fade is its own id, 2131755240, not an offset stored against
	 * DialogAnimations at 2131755239. The shared name prefix links them only by name; any parent
	 * relationship between the two is defined in the resource XML.
	 */
	public static final int DialogAnimations_Fade = 2131755240;
	public static final int EditorOpinionBar_Multiple_ArticleTitle = 2131755241;
	public static final int EditorOpinionBar_Multiple_Read = 2131755242;
	public static final int EditorOpinionBar_Single_ArticleTitle = 2131755243;
	public static final int EditorOpinionBar_Single_ArticleView = 2131755244;
	public static final int EditorOpinionBar_Single_Read = 2131755245;
	/**
	 * ExoMediaButton and its six suffixed variants, FastForward, Next, Pause, Play, Previous and
	 * Rewind, are seven independent values from 2131755246 to 2131755252. A control that takes a
	 * style id needs the specific field; the variants are not reachable from the base id by any
	 * rule the class keeps.
	 */
	public static final int ExoMediaButton = 2131755246;
	public static final int ExoMediaButton_FastForward = 2131755247;
	public static final int ExoMediaButton_Next = 2131755248;
	public static final int ExoMediaButton_Pause = 2131755249;
	public static final int ExoMediaButton_Play = 2131755250;
	public static final int ExoMediaButton_Previous = 2131755251;
	public static final int ExoMediaButton_Rewind = 2131755252;
	public static final int Gallery_Indicator_Title = 2131755253;
	public static final int Gallery_Overlay = 2131755254;
	public static final int Gallery_Overlay_Button = 2131755255;
	public static final int Gallery_Overlay_Page = 2131755256;
	/**
	 * The Global_ run holds 21 fields, from Global_Bold at 2131755257 to Global_Thin at
	 * 2131755277. If they are applied as text appearances, switching a view from one to another
	 * leaves unchanged any text attribute the newly applied style does not set, so the visible
	 * result depends on what each style declares, not on which field was used before.
	 */
	public static final int Global_Bold = 2131755257;
	public static final int Global_Condensed_Bold = 2131755258;
	public static final int Global_Condensed_Bold_Italic = 2131755259;
	public static final int Global_Condensed_Light = 2131755260;
	public static final int Global_Condensed_Light_Italic = 2131755261;
	public static final int Global_Condensed_Regular = 2131755262;
	public static final int Global_IconFont = 2131755263;
	public static final int Global_Italic = 2131755264;
	public static final int Global_Light = 2131755265;
	public static final int Global_LightItalic = 2131755266;
	public static final int Global_Medium = 2131755267;
	public static final int Global_Overpass_Bold = 2131755268;
	public static final int Global_Overpass_Extra_Bold = 2131755269;
	public static final int Global_Overpass_Light = 2131755270;
	public static final int Global_Overpass_Thin = 2131755271;
	public static final int Global_PlayfairDisplay_Regular = 2131755272;
	public static final int Global_Regular = 2131755273;
	public static final int Global_Slab_Bold = 2131755274;
	public static final int Global_Slab_Light = 2131755275;
	public static final int Global_Slab_Regular = 2131755276;
	public static final int Global_Thin = 2131755277;
	public static final int Home_Toolbar_Close_Button = 2131755278;
	/**
	 * The Home_Toolbar_Date_ entries come as a Horizontal set and a Vertical set with the same
	 * four suffixes, Day, Edition, Month and Year, at 2131755279 to 2131755282 and 2131755283 to
	 * 2131755286. Code choosing a set by orientation has to map each suffix itself; the offset
	 * between matching fields happens to be four here, but nothing in the class guarantees it.
	 */
	public static final int Home_Toolbar_Date_Horizontal_Day = 2131755279;
	public static final int Home_Toolbar_Date_Horizontal_Edition = 2131755280;
	public static final int Home_Toolbar_Date_Horizontal_Month = 2131755281;
	public static final int Home_Toolbar_Date_Horizontal_Year = 2131755282;
	public static final int Home_Toolbar_Date_Vertical_Day = 2131755283;
	public static final int Home_Toolbar_Date_Vertical_Edition = 2131755284;
	public static final int Home_Toolbar_Date_Vertical_Month = 2131755285;
	public static final int Home_Toolbar_Date_Vertical_Year = 2131755286;
	public static final int Home_Toolbar_Menu = 2131755287;
	public static final int Home_Toolbar_Menu_title = 2131755288;
	public static final int Home_Toolbar_ReadCount = 2131755289;
	public static final int Home_Toolbar_ReadCount_Tick = 2131755290;
	/**
	 * The HomeCell_ run starts at 2131755291, directly after Home_Toolbar_ReadCount_Tick at
	 * 2131755290; in both lines and values the Home_Toolbar_ names come before the HomeCell_ ones.
	 * HomeCell_Image_Tick here and HomeCell_Tick further down are separate ids, 2131755291 and
	 * 2131755304.
	 */
	public static final int HomeCell_Image_Tick = 2131755291;
	public static final int HomeCell_List_Footer_Follow = 2131755292;
	public static final int HomeCell_List_Footer_Logo = 2131755293;
	public static final int HomeCell_List_Footer_Share_Icon = 2131755294;
	public static final int HomeCell_List_Footer_TagLine = 2131755295;
	public static final int HomeCell_List_Text_Rank = 2131755296;
	public static final int HomeCell_List_Text_Section = 2131755297;
	public static final int HomeCell_List_Text_Title = 2131755298;
	public static final int HomeCell_Other_Date = 2131755299;
	public static final int HomeCell_Other_Header_Title = 2131755300;
	public static final int HomeCell_Other_Section = 2131755301;
	public static final int HomeCell_Other_Title = 2131755302;
	public static final int HomeCell_Section = 2131755303;
	public static final int HomeCell_Tick = 2131755304;
	public static final int HomeCell_Title = 2131755305;
	/**
	 * The MD_ entries are six independent ids, 2131755306 to 2131755311; as everywhere in this
	 * class, the prefix groups them by name only.
	 */
	public static final int MD_ActionButton = 2131755306;
	public static final int MD_ActionButton_Text = 2131755307;
	public static final int MD_ActionButtonStacked = 2131755308;
	public static final int MD_Dark = 2131755309;
	public static final int MD_Light = 2131755310;
	public static final int MD_WindowAnimation = 2131755311;
	public static final int MediaTheme = 2131755312;
	/**
	 * The MessengerButton_ and MessengerButtonText_ runs mirror each other: a base entry plus Blue
	 * and White, each with Large and Small forms, seven fields per run. Matching fields differ by
	 * seven, e.g. MessengerButton_Blue_Large 2131755315 and MessengerButtonText_Blue_Large
	 * 2131755322, but that offset holds only because both runs have the same seven names.
	 */
	public static final int MessengerButton = 2131755313;
	public static final int MessengerButton_Blue = 2131755314;
	public static final int MessengerButton_Blue_Large = 2131755315;
	public static final int MessengerButton_Blue_Small = 2131755316;
	public static final int MessengerButton_White = 2131755317;
	public static final int MessengerButton_White_Large = 2131755318;
	public static final int MessengerButton_White_Small = 2131755319;
	public static final int MessengerButtonText = 2131755320;
	public static final int MessengerButtonText_Blue = 2131755321;
	public static final int MessengerButtonText_Blue_Large = 2131755322;
	public static final int MessengerButtonText_Blue_Small = 2131755323;
	public static final int MessengerButtonText_White = 2131755324;
	public static final int MessengerButtonText_White_Large = 2131755325;
	public static final int MessengerButtonText_White_Small = 2131755326;
	public static final int Multimedia_TapToViewMore = 2131755327;
	public static final int NewsletterInputView_Input = 2131755328;
	public static final int NewsletterInputView_Text = 2131755329;
	/**
	 * The NodeContent_ run covers nested groups such as AuthorDetail, BlockQuote, Header,
	 * ImageNode, InlineNewsletter, TextNode, VideoNode and Webview, 36 fields from 2131755330 to
	 * 2131755365. The second-level names group fields for reading only; a BlockQuote id, for
	 * example, carries no reference to the other BlockQuote ids.
	 */
	public static final int NodeContent_AuthorDetail_Add = 2131755330;
	public static final int NodeContent_AuthorDetail_Bio = 2131755331;
	public static final int NodeContent_AuthorDetail_SNS = 2131755332;
	public static final int NodeContent_AuthorDetail_Title = 2131755333;
	public static final int NodeContent_BlockQuote_Author = 2131755334;
	public static final int NodeContent_BlockQuote_Child_Title = 2131755335;
	public static final int NodeContent_BlockQuote_Quote = 2131755336;
	public static final int NodeContent_BlockQuote_Share = 2131755337;
	public static final int NodeContent_BlockQuote_Share_Button = 2131755338;
	public static final int NodeContent_BlockQuote_Style1_Desc = 2131755339;
	public static final int NodeContent_BlockQuote_Style1_Title = 2131755340;
	public static final int NodeContent_BlockQuote_Style2_Desc = 2131755341;
	public static final int NodeContent_BlockQuote_Style2_Title = 2131755342;
	public static final int NodeContent_BlockQuote_Title = 2131755343;
	public static final int NodeContent_Header_Arrow = 2131755344;
	public static final int NodeContent_Header_Gallery_Logo = 2131755345;
	public static final int NodeContent_Header_Gallery_Start = 2131755346;
	public static final int NodeContent_Header_Gallery_Title = 2131755347;
	public static final int NodeContent_Header_PhotoSource = 2131755348;
	public static final int NodeContent_Header_Play_Button = 2131755349;
	public static final int NodeContent_ImageNode_Info_Button = 2131755350;
	/**
	 * The numbered ImageNode types are not evenly spaced: Type1_Caption is 2131755351,
	 * Type2_Caption 2131755352, Type3_Caption 2131755354 and Type4_Caption 2131755355, because
	 * Type2_PhotoBy at 2131755353 sits between them. A type number therefore cannot be turned into
	 * a caption id by arithmetic; each type's field has to be named.
	 */
	public static final int NodeContent_ImageNode_Type1_Caption = 2131755351;
	public static final int NodeContent_ImageNode_Type2_Caption = 2131755352;
	public static final int NodeContent_ImageNode_Type2_PhotoBy = 2131755353;
	public static final int NodeContent_ImageNode_Type3_Caption = 2131755354;
	public static final int NodeContent_ImageNode_Type4_Caption = 2131755355;
	public static final int NodeContent_ImageNode_Type4_PhotoBy = 2131755356;
	public static final int NodeContent_InlineNewsletter_AgreeTNC = 2131755357;
	public static final int NodeContent_InlineNewsletter_Error = 2131755358;
	public static final int NodeContent_InlineNewsletter_Title = 2131755359;
	public static final int NodeContent_TextNode_ArticleSummary = 2131755360;
	public static final int NodeContent_TextNode_Li = 2131755361;
	public static final int NodeContent_VideoNode_Play_Button = 2131755362;
	public static final int NodeContent_Webview_Loading_Title = 2131755363;
	public static final int NodeContent_Webview_Reload_Icon = 2131755364;
	public static final int NodeContent_Webview_Reload_Title = 2131755365;
	/**
	 * NodeMeta_AuthorDetail_Bio and NodeMeta_AuthorDetail_SNS, at 2131755369 and 2131755370, are
	 * separate from NodeContent_AuthorDetail_Bio and _SNS at 2131755331 and 2131755332. The shared
	 * suffixes do not make them interchangeable, and editing the style behind one leaves views
	 * using the other unchanged.
	 */
	public static final int NodeMeta_Author = 2131755366;
	public static final int NodeMeta_Author_Name = 2131755367;
	public static final int NodeMeta_Author_Title = 2131755368;
	public static final int NodeMeta_AuthorDetail_Bio = 2131755369;
	public static final int NodeMeta_AuthorDetail_SNS = 2131755370;
	public static final int NodeMeta_Button_Add = 2131755371;
	public static final int NodeMeta_Date = 2131755372;
	public static final int NodeMeta_PublishDate = 2131755373;
	public static final int NodeMeta_Share = 2131755374;
	/**
	 * The OpinionDebate_ChildNode_ entries, CloseIcon, HeaderSection, HeaderTitle and ShareIcon,
	 * hold 2131755375 to 2131755378 in line order. The OpinionQuestion_ entries after them reuse
	 * the ArticleTitle, ArticleView and Read suffixes of the EditorOpinionBar_Single_ entries, yet
	 * each is a separate id.
	 */
	public static final int OpinionDebate_ChildNode_CloseIcon = 2131755375;
	public static final int OpinionDebate_ChildNode_HeaderSection = 2131755376;
	public static final int OpinionDebate_ChildNode_HeaderTitle = 2131755377;
	public static final int OpinionDebate_ChildNode_ShareIcon = 2131755378;
	public static final int OpinionQuestion_ArticleTitle = 2131755379;
	public static final int OpinionQuestion_ArticleView = 2131755380;
	public static final int OpinionQuestion_Read = 2131755381;
	public static final int OpinonCell_Title = 2131755382;
	/**
	 * The Platform_ entries, 2131755383 to 2131755396, are read like the rest. Versioned names
	 * such as Platform_V21_ and Platform_V25_ are plain fields; no selection among them happens in
	 * this class.
	 */
	public static final int Platform_AppCompat = 2131755383;
	public static final int Platform_AppCompat_Light = 2131755384;
	public static final int Platform_MaterialComponents = 2131755385;
	public static final int Platform_MaterialComponents_Dialog = 2131755386;
	public static final int Platform_MaterialComponents_Light = 2131755387;
	public static final int Platform_MaterialComponents_Light_Dialog = 2131755388;
	public static final int Platform_ThemeOverlay_AppCompat = 2131755389;
	public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131755390;
	public static final int Platform_ThemeOverlay_AppCompat_Light = 2131755391;
	public static final int Platform_V21_AppCompat = 2131755392;
	public static final int Platform_V21_AppCompat_Light = 2131755393;
	public static final int Platform_V25_AppCompat = 2131755394;
	public static final int Platform_V25_AppCompat_Light = 2131755395;
	public static final int Platform_Widget_AppCompat_Spinner = 2131755396;
	/**
	 * Policy_Update and Policy_Update_Close_Button are adjacent ids, 2131755397 and 2131755398.
	 * Nothing links a close-button style to its screen's style beyond the shared name.
	 */
	public static final int Policy_Update = 2131755397;
	public static final int Policy_Update_Close_Button = 2131755398;
	public static final int ReadCountPage_CloseButton = 2131755399;
	public static final int ReadCountWidget_CellItem_Rank = 2131755400;
	public static final int ReadCountWidget_CellItem_ReadMark = 2131755401;
	/**
	 * The ReadCountWidget_CircleProgress_ trio, State, Text and Tick, holds 2131755402 to
	 * 2131755404. The neighbouring CellItem_ fields and the ReadCountPage_CloseButton field are
	 * independent ids in the same numbering.
	 */
	public static final int ReadCountWidget_CircleProgress_State = 2131755402;
	public static final int ReadCountWidget_CircleProgress_Text = 2131755403;
	public static final int ReadCountWidget_CircleProgress_Tick = 2131755404;
	public static final int ReadCountWidget_Title = 2131755405;
	/**
	 * The RtlOverlay_ and RtlUnderlay_ names are kept exactly as they stand, with values from
	 * 2131755406 to 2131755422 in line order. Each field is a fixed id; whichever of them applies
	 * to a given view is decided by the code or XML that uses it.
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131755406;
	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131755407;
	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131755408;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131755409;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131755410;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131755411;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131755412;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131755413;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131755414;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131755415;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131755416;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131755417;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131755418;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131755419;
	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131755420;
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131755421;
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131755422;
	/**
	 * The Side_Menu_ run spans 2131755423 to 2131755443. The Archive_ fields, Bracket, Cell_Month,
	 * Date, Month and Year, are each separate ids; a month label styled through Archive_Month and
	 * one styled through Archive_Cell_Month do not share a style.
	 */
	public static final int Side_Menu_Cell_Archive_Bracket = 2131755423;
	public static final int Side_Menu_Cell_Archive_Cell_Month = 2131755424;
	public static final int Side_Menu_Cell_Archive_Date = 2131755425;
	public static final int Side_Menu_Cell_Archive_Month = 2131755426;
	public static final int Side_Menu_Cell_Archive_Year = 2131755427;
	public static final int Side_Menu_Cell_Noti_Button = 2131755428;
	public static final int Side_Menu_Cell_Noti_Title = 2131755429;
	public static final int Side_Menu_Cell_Title = 2131755430;
	public static final int Side_Menu_Close_Button = 2131755431;
	public static final int Side_Menu_Debug_Button = 2131755432;
	/**
	 * The NextIssue entries pair layout forms with AvailableNow forms: plain at 2131755433 and
	 * 2131755434, Horizontal at 2131755435 and 2131755436, Vertical at 2131755438 and 2131755439.
	 * The _Time form exists only plain at 2131755437 and Vertical at 2131755440, so code choosing
	 * by orientation has no Horizontal time field to pick.
	 */
	public static final int Side_Menu_Section_NextIssue = 2131755433;
	public static final int Side_Menu_Section_NextIssue_AvailableNow = 2131755434;
	public static final int Side_Menu_Section_NextIssue_Horizontal = 2131755435;
	public static final int Side_Menu_Section_NextIssue_Horizontal_AvailableNow = 2131755436;
	public static final int Side_Menu_Section_NextIssue_Time = 2131755437;
	public static final int Side_Menu_Section_NextIssue_Vertical = 2131755438;
	public static final int Side_Menu_Section_NextIssue_Vertical_AvailableNow = 2131755439;
	public static final int Side_Menu_Section_NextIssue_Vertical_Time = 2131755440;
	public static final int Side_Menu_Section_Title = 2131755441;
	public static final int Side_Menu_Section_Title_Regular = 2131755442;
	public static final int Side_Menu_Social_Button = 2131755443;
	/**
	 * SplashTheme is an ordinary id, 2131755444. Code that moves an activity from it to another
	 * theme has to pass the other field's value to the theme setter before inflating views, since
	 * views already built keep the attributes they read.
	 */
	public static final int SplashTheme = 2131755444;
	/**
	 * These TextAppearance_AppCompat_ ids are distinct from the Base_TextAppearance_AppCompat_
	 * ones earlier; Body1 here is 2131755446 while the Base_ Body1 is 2131755037. Comparing a
	 * view's applied style against one will not match the other, even where the resource XML has
	 * one inherit from the other.
	 */
	public static final int TextAppearance_AppCompat = 2131755445;
	public static final int TextAppearance_AppCompat_Body1 = 2131755446;
	public static final int TextAppearance_AppCompat_Body2 = 2131755447;
	public static final int TextAppearance_AppCompat_Button = 2131755448;
	public static final int TextAppearance_AppCompat_Caption = 2131755449;
	public static final int TextAppearance_AppCompat_Display1 = 2131755450;
	public static final int TextAppearance_AppCompat_Display2 = 2131755451;
	public static final int TextAppearance_AppCompat_Display3 = 2131755452;
	public static final int TextAppearance_AppCompat_Display4 = 2131755453;
	public static final int TextAppearance_AppCompat_Headline = 2131755454;
	public static final int TextAppearance_AppCompat_Inverse = 2131755455;
	public static final int TextAppearance_AppCompat_Large = 2131755456;
	public static final int TextAppearance_AppCompat_Large_Inverse = 2131755457;
	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131755458;
	public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131755459;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755460;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755461;
	public static final int TextAppearance_AppCompat_Medium = 2131755462;
	public static final int TextAppearance_AppCompat_Medium_Inverse = 2131755463;
	public static final int TextAppearance_AppCompat_Menu = 2131755464;
	public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131755465;
	public static final int TextAppearance_AppCompat_SearchResult_Title = 2131755466;
	public static final int TextAppearance_AppCompat_Small = 2131755467;
	public static final int TextAppearance_AppCompat_Small_Inverse = 2131755468;
	public static final int TextAppearance_AppCompat_Subhead = 2131755469;
	public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131755470;
	public static final int TextAppearance_AppCompat_Title = 2131755471;
	public static final int TextAppearance_AppCompat_Title_Inverse = 2131755472;
	public static final int TextAppearance_AppCompat_Tooltip = 2131755473;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755474;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755475;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755476;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755477;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755478;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755479;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131755480;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755481;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131755482;
	public static final int TextAppearance_AppCompat_Widget_Button = 2131755483;
	public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755484;
	public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131755485;
	public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131755486;
	public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131755487;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755488;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755489;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755490;
	public static final int TextAppearance_AppCompat_Widget_Switch = 2131755491;
	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755492;
	/**
	 * The TextAppearance_Compat_Notification_ entries come in plain and _Media pairs for Info,
	 * Line2, Time and Title, each Media form one above its plain form, e.g. Info 2131755494 and
	 * Info_Media 2131755495. The bare Notification entry at 2131755493 breaks that rule: its Media
	 * form is 2131755498, after Line2_Media.
	 */
	public static final int TextAppearance_Compat_Notification = 2131755493;
	public static final int TextAppearance_Compat_Notification_Info = 2131755494;
	public static final int TextAppearance_Compat_Notification_Info_Media = 2131755495;
	public static final int TextAppearance_Compat_Notification_Line2 = 2131755496;
	public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755497;
	public static final int TextAppearance_Compat_Notification_Media = 2131755498;
	public static final int TextAppearance_Compat_Notification_Time = 2131755499;
	public static final int TextAppearance_Compat_Notification_Time_Media = 2131755500;
	public static final int TextAppearance_Compat_Notification_Title = 2131755501;
	public static final int TextAppearance_Compat_Notification_Title_Media = 2131755502;
	public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131755503;
	/**
	 * TextAppearance_Design_Counter and its Overflow form are adjacent, 2131755504 and 2131755505.
	 * A counter that swaps between them must pass each field explicitly, and each swap applies
	 * only the attributes the incoming style sets.
	 */
	public static final int TextAppearance_Design_Counter = 2131755504;
	public static final int TextAppearance_Design_Counter_Overflow = 2131755505;
	public static final int TextAppearance_Design_Error = 2131755506;
	public static final int TextAppearance_Design_HelperText = 2131755507;
	public static final int TextAppearance_Design_Hint = 2131755508;
	public static final int TextAppearance_Design_Snackbar_Message = 2131755509;
	public static final int TextAppearance_Design_Tab = 2131755510;
	public static final int TextAppearance_MaterialComponents_Body1 = 2131755511;
	public static final int TextAppearance_MaterialComponents_Body2 = 2131755512;
	public static final int TextAppearance_MaterialComponents_Button = 2131755513;
	public static final int TextAppearance_MaterialComponents_Caption = 2131755514;
	public static final int TextAppearance_MaterialComponents_Chip = 2131755515;
	/**
	 * Headline1 to Headline6 take consecutive values 2131755516 to 2131755521, so within this run
	 * Headline n is 2131755515 plus n. That offset holds only for these six lines and is not a
	 * property of the class.
	 */
	public static final int TextAppearance_MaterialComponents_Headline1 = 2131755516;
	public static final int TextAppearance_MaterialComponents_Headline2 = 2131755517;
	public static final int TextAppearance_MaterialComponents_Headline3 = 2131755518;
	public static final int TextAppearance_MaterialComponents_Headline4 = 2131755519;
	public static final int TextAppearance_MaterialComponents_Headline5 = 2131755520;
	public static final int TextAppearance_MaterialComponents_Headline6 = 2131755521;
	public static final int TextAppearance_MaterialComponents_Overline = 2131755522;
	public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131755523;
	public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131755524;
	public static final int TextAppearance_MaterialComponents_Tab = 2131755525;
	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755526;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755527;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755528;
	/**
	 * The Theme_ run, 2131755529 to 2131755576, repeats the dialog ordering of the Base_ themes:
	 * in each dialog group the DialogWhenLarge line carries the highest value even though it comes
	 * first.
	 */
	public static final int Theme_AppCompat = 2131755529;
	public static final int Theme_AppCompat_CompactMenu = 2131755530;
	public static final int Theme_AppCompat_DayNight = 2131755531;
	public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131755532;
	public static final int Theme_AppCompat_DayNight_Dialog = 2131755533;
	/**
	 * Theme_AppCompat_DayNight_DialogWhenLarge holds 2131755536, while Dialog_Alert and
	 * Dialog_MinWidth on the next two lines hold 2131755534 and 2131755535. With no FixedSize
	 * entry here, the displacement is two rather than three, and NoActionBar then resumes at
	 * 2131755537.
	 */
	public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131755536;
	public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131755534;
	public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131755535;
	public static final int Theme_AppCompat_DayNight_NoActionBar = 2131755537;
	public static final int Theme_AppCompat_Dialog = 2131755538;
	/**
	 * Same shape in Theme_AppCompat: DialogWhenLarge 2131755541 ahead of Dialog_Alert 2131755539
	 * and Dialog_MinWidth 2131755540.
	 */
	public static final int Theme_AppCompat_DialogWhenLarge = 2131755541;
	public static final int Theme_AppCompat_Dialog_Alert = 2131755539;
	public static final int Theme_AppCompat_Dialog_MinWidth = 2131755540;
	public static final int Theme_AppCompat_Light = 2131755542;
	public static final int Theme_AppCompat_Light_DarkActionBar = 2131755543;
	public static final int Theme_AppCompat_Light_Dialog = 2131755544;
	/**
	 * The Light form repeats it: DialogWhenLarge 2131755547 ahead of Dialog_Alert 2131755545 and
	 * Dialog_MinWidth 2131755546, after which Light_NoActionBar resumes at 2131755548.
	 */
	public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131755547;
	public static final int Theme_AppCompat_Light_Dialog_Alert = 2131755545;
	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131755546;
	public static final int Theme_AppCompat_Light_NoActionBar = 2131755548;
	public static final int Theme_AppCompat_NoActionBar = 2131755549;
	public static final int Theme_Design = 2131755550;
	public static final int Theme_Design_BottomSheetDialog = 2131755551;
	public static final int Theme_Design_Light = 2131755552;
	public static final int Theme_Design_Light_BottomSheetDialog = 2131755553;
	public static final int Theme_Design_Light_NoActionBar = 2131755554;
	public static final int Theme_Design_NoActionBar = 2131755555;
	public static final int Theme_MaterialComponents = 2131755556;
	public static final int Theme_MaterialComponents_BottomSheetDialog = 2131755557;
	/**
	 * The _Bridge entries are distinct ids from their plain forms, e.g. Theme_MaterialComponents
	 * at 2131755556 and Theme_MaterialComponents_Bridge at 2131755558. An activity whose theme is
	 * one of them does not pick up the other.
	 */
	public static final int Theme_MaterialComponents_Bridge = 2131755558;
	public static final int Theme_MaterialComponents_CompactMenu = 2131755559;
	public static final int Theme_MaterialComponents_Dialog = 2131755560;
	/**
	 * Theme_MaterialComponents_DialogWhenLarge at 2131755563 precedes Dialog_Alert 2131755561 and
	 * Dialog_MinWidth 2131755562.
	 */
	public static final int Theme_MaterialComponents_DialogWhenLarge = 2131755563;
	public static final int Theme_MaterialComponents_Dialog_Alert = 2131755561;
	public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131755562;
	public static final int Theme_MaterialComponents_Light = 2131755564;
	public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131755565;
	public static final int Theme_MaterialComponents_Light_Bridge = 2131755566;
	public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131755567;
	public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755568;
	public static final int Theme_MaterialComponents_Light_Dialog = 2131755569;
	/**
	 * The Light MaterialComponents group ends the pattern: 2131755572 here over 2131755570 and
	 * 2131755571, then Light_NoActionBar at 2131755573.
	 */
	public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131755572;
	public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131755570;
	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131755571;
	public static final int Theme_MaterialComponents_Light_NoActionBar = 2131755573;
	public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131755574;
	public static final int Theme_MaterialComponents_NoActionBar = 2131755575;
	public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131755576;
	/**
	 * ThemeOverlay_AppCompat_ and ThemeOverlay_MaterialComponents_ run in parallel with Dark,
	 * Dark_ActionBar, Dialog, Dialog_Alert and Light names; each overlay id must be applied
	 * through a wrapped context, as with the Base_ overlays above.
	 */
	public static final int ThemeOverlay_AppCompat = 2131755577;
	public static final int ThemeOverlay_AppCompat_ActionBar = 2131755578;
	public static final int ThemeOverlay_AppCompat_Dark = 2131755579;
	public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131755580;
	public static final int ThemeOverlay_AppCompat_Dialog = 2131755581;
	public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131755582;
	public static final int ThemeOverlay_AppCompat_Light = 2131755583;
	public static final int ThemeOverlay_MaterialComponents = 2131755584;
	public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131755585;
	public static final int ThemeOverlay_MaterialComponents_Dark = 2131755586;
	public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131755587;
	public static final int ThemeOverlay_MaterialComponents_Dialog = 2131755588;
	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755589;
	public static final int ThemeOverlay_MaterialComponents_Light = 2131755590;
	/**
	 * The ThemeOverlay_MaterialComponents_TextInputEditText_ run, 2131755591 to 2131755595, has a
	 * plain entry followed by FilledBox, FilledBox_Dense, OutlinedBox and OutlinedBox_Dense forms.
	 * Each is a separate overlay; a view built with one does not change when another is edited.
	 */
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131755591;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131755592;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131755593;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131755594;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131755595;
	/**
	 * TnC_CloseButton, TranslationWidget_Content, TranslationWidget_Tab and UiButton sit between
	 * the library overlays and widgets, at 2131755596 to 2131755599, in the same single numbering
	 * as everything else.
	 */
	public static final int TnC_CloseButton = 2131755596;
	public static final int TranslationWidget_Content = 2131755597;
	public static final int TranslationWidget_Tab = 2131755598;
	public static final int UiButton = 2131755599;
	public static final int Widget_AppCompat_ActionBar = 2131755600;
	public static final int Widget_AppCompat_ActionBar_Solid = 2131755601;
	public static final int Widget_AppCompat_ActionBar_TabBar = 2131755602;
	public static final int Widget_AppCompat_ActionBar_TabText = 2131755603;
	public static final int Widget_AppCompat_ActionBar_TabView = 2131755604;
	public static final int Widget_AppCompat_ActionButton = 2131755605;
	public static final int Widget_AppCompat_ActionButton_CloseMode = 2131755606;
	public static final int Widget_AppCompat_ActionButton_Overflow = 2131755607;
	public static final int Widget_AppCompat_ActionMode = 2131755608;
	public static final int Widget_AppCompat_ActivityChooserView = 2131755609;
	public static final int Widget_AppCompat_AutoCompleteTextView = 2131755610;
	/**
	 * Unlike the Base_Widget_AppCompat button run above, the lines here list the Button_ variants,
	 * 2131755612 to 2131755616, before ButtonBar at 2131755617, so line order and value order
	 * agree for this run.
	 */
	public static final int Widget_AppCompat_Button = 2131755611;
	public static final int Widget_AppCompat_Button_Borderless = 2131755612;
	public static final int Widget_AppCompat_Button_Borderless_Colored = 2131755613;
	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755614;
	public static final int Widget_AppCompat_Button_Colored = 2131755615;
	public static final int Widget_AppCompat_Button_Small = 2131755616;
	public static final int Widget_AppCompat_ButtonBar = 2131755617;
	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131755618;
	public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131755619;
	public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131755620;
	public static final int Widget_AppCompat_CompoundButton_Switch = 2131755621;
	public static final int Widget_AppCompat_DrawerArrowToggle = 2131755622;
	public static final int Widget_AppCompat_DropDownItem_Spinner = 2131755623;
	public static final int Widget_AppCompat_EditText = 2131755624;
	public static final int Widget_AppCompat_ImageButton = 2131755625;
	public static final int Widget_AppCompat_Light_ActionBar = 2131755626;
	public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131755627;
	/**
	 * The _Inverse entries are their own ids next to their plain forms, e.g. Light_ActionBar_Solid
	 * 2131755627 and Light_ActionBar_Solid_Inverse 2131755628. Choosing between them is up to the
	 * caller; no field here refers to its counterpart.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131755628;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131755629;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131755630;
	public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131755631;
	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755632;
	public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131755633;
	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131755634;
	public static final int Widget_AppCompat_Light_ActionButton = 2131755635;
	public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131755636;
	public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131755637;
	public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131755638;
	public static final int Widget_AppCompat_Light_ActivityChooserView = 2131755639;
	public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131755640;
	public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131755641;
	public static final int Widget_AppCompat_Light_ListPopupWindow = 2131755642;
	public static final int Widget_AppCompat_Light_ListView_DropDown = 2131755643;
	public static final int Widget_AppCompat_Light_PopupMenu = 2131755644;
	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131755645;
	public static final int Widget_AppCompat_Light_SearchView = 2131755646;
	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131755647;
	public static final int Widget_AppCompat_ListMenuView = 2131755648;
	public static final int Widget_AppCompat_ListPopupWindow = 2131755649;
	public static final int Widget_AppCompat_ListView = 2131755650;
	public static final int Widget_AppCompat_ListView_DropDown = 2131755651;
	public static final int Widget_AppCompat_ListView_Menu = 2131755652;
	public static final int Widget_AppCompat_PopupMenu = 2131755653;
	public static final int Widget_AppCompat_PopupMenu_Overflow = 2131755654;
	public static final int Widget_AppCompat_PopupWindow = 2131755655;
	public static final int Widget_AppCompat_ProgressBar = 2131755656;
	public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131755657;
	public static final int Widget_AppCompat_RatingBar = 2131755658;
	public static final int Widget_AppCompat_RatingBar_Indicator = 2131755659;
	public static final int Widget_AppCompat_RatingBar_Small = 2131755660;
	public static final int Widget_AppCompat_SearchView = 2131755661;
	public static final int Widget_AppCompat_SearchView_ActionBar = 2131755662;
	public static final int Widget_AppCompat_SeekBar = 2131755663;
	public static final int Widget_AppCompat_SeekBar_Discrete = 2131755664;
	public static final int Widget_AppCompat_Spinner = 2131755665;
	public static final int Widget_AppCompat_Spinner_DropDown = 2131755666;
	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131755667;
	public static final int Widget_AppCompat_Spinner_Underlined = 2131755668;
	public static final int Widget_AppCompat_TextView_SpinnerItem = 2131755669;
	public static final int Widget_AppCompat_Toolbar = 2131755670;
	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131755671;
	/**
	 * Widget_Compat_NotificationActionContainer and Widget_Compat_NotificationActionText are
	 * adjacent ids, 2131755672 and 2131755673, separate from the
	 * TextAppearance_Compat_Notification_ ids above.
	 */
	public static final int Widget_Compat_NotificationActionContainer = 2131755672;
	public static final int Widget_Compat_NotificationActionText = 2131755673;
	public static final int Widget_Design_AppBarLayout = 2131755674;
	public static final int Widget_Design_BottomNavigationView = 2131755675;
	public static final int Widget_Design_BottomSheet_Modal = 2131755676;
	public static final int Widget_Design_CollapsingToolbar = 2131755677;
	public static final int Widget_Design_FloatingActionButton = 2131755678;
	public static final int Widget_Design_NavigationView = 2131755679;
	public static final int Widget_Design_ScrimInsetsFrameLayout = 2131755680;
	public static final int Widget_Design_Snackbar = 2131755681;
	public static final int Widget_Design_TabLayout = 2131755682;
	public static final int Widget_Design_TextInputLayout = 2131755683;
	public static final int Widget_MaterialComponents_BottomAppBar = 2131755684;
	public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131755685;
	public static final int Widget_MaterialComponents_BottomNavigationView = 2131755686;
	public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131755687;
	public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131755688;
	/**
	 * The Widget_MaterialComponents_Button_ run pairs several forms with _Icon variants, e.g.
	 * OutlinedButton 2131755691 and OutlinedButton_Icon 2131755692. Switching a button between the
	 * two means passing the other field; a view's default style comes only from the id given at
	 * construction.
	 */
	public static final int Widget_MaterialComponents_Button = 2131755689;
	public static final int Widget_MaterialComponents_Button_Icon = 2131755690;
	public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131755691;
	public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131755692;
	public static final int Widget_MaterialComponents_Button_TextButton = 2131755693;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131755694;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131755695;
	public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131755696;
	public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131755697;
	public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131755698;
	public static final int Widget_MaterialComponents_CardView = 2131755699;
	/**
	 * The Chip forms Action, Choice, Entry and Filter hold 2131755700 to 2131755703, with
	 * ChipGroup after them at 2131755704; the chip entries and ChipGroup are independent values.
	 */
	public static final int Widget_MaterialComponents_Chip_Action = 2131755700;
	public static final int Widget_MaterialComponents_Chip_Choice = 2131755701;
	public static final int Widget_MaterialComponents_Chip_Entry = 2131755702;
	public static final int Widget_MaterialComponents_Chip_Filter = 2131755703;
	public static final int Widget_MaterialComponents_ChipGroup = 2131755704;
	public static final int Widget_MaterialComponents_FloatingActionButton = 2131755705;
	public static final int Widget_MaterialComponents_NavigationView = 2131755706;
	public static final int Widget_MaterialComponents_Snackbar = 2131755707;
	public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131755708;
	public static final int Widget_MaterialComponents_TabLayout = 2131755709;
	public static final int Widget_MaterialComponents_TabLayout_Colored = 2131755710;
	/**
	 * The Widget_MaterialComponents_TextInputEditText_ and _TextInputLayout_ runs share the
	 * suffixes FilledBox, FilledBox_Dense, OutlinedBox and OutlinedBox_Dense, at 2131755711 to
	 * 2131755714 and 2131755715 to 2131755718. A field style and the matching overlay must each go
	 * to the API that takes that kind of style.
	 */
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131755711;
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131755712;
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131755713;
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131755714;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131755715;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131755716;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131755717;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131755718;
	public static final int Widget_MaterialComponents_Toolbar = 2131755719;
	/**
	 * The MaterialProgressBar entries pair sizes with _NoPadding forms, e.g. Horizontal 2131755721
	 * with Horizontal_NoPadding 2131755722. The plain ProgressBar at 2131755720 is the exception:
	 * its NoPadding form is 2131755725, after Large_NoPadding, so adding one to it lands on
	 * Horizontal instead.
	 */
	public static final int Widget_MaterialProgressBar_ProgressBar = 2131755720;
	public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 2131755721;
	public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 2131755722;
	public static final int Widget_MaterialProgressBar_ProgressBar_Large = 2131755723;
	public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 2131755724;
	public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 2131755725;
	public static final int Widget_MaterialProgressBar_ProgressBar_Small = 2131755726;
	public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 2131755727;
	/**
	 * Widget_Support_CoordinatorLayout at 2131755728 closes the capitalised names; the lower-case
	 * entries that follow use the same numbering without a break.
	 */
	public static final int Widget_Support_CoordinatorLayout = 2131755728;
	/**
	 * The lower-case names here, through tooltip_bubble_text, are ordinary Java identifiers and
	 * behave exactly like the capitalised fields; their case affects only how code refers to them,
	 * not which style an id resolves to.
	 */
	public static final int com_facebook_activity_theme = 2131755729;
	public static final int com_facebook_auth_dialog = 2131755730;
	public static final int com_facebook_auth_dialog_instructions_textview = 2131755731;
	public static final int com_facebook_button = 2131755732;
	public static final int com_facebook_button_like = 2131755733;
	public static final int com_facebook_button_send = 2131755734;
	public static final int com_facebook_button_share = 2131755735;
	public static final int com_facebook_loginview_default_style = 2131755736;
	public static final int com_facebook_loginview_silver_style = 2131755737;
	public static final int tooltip_bubble_text = 2131755738;
	/**
	 * The tw__ names are used exactly as they stand, with the double underscore. Many come in
	 * plain and _Compact pairs one apart, e.g. tw__QuoteTweetContainer 2131755752 and its _Compact
	 * form 2131755753.
	 */
	public static final int tw__AttributionText = 2131755739;
	public static final int tw__Badge = 2131755740;
	public static final int tw__Badge_VideoDuration = 2131755741;
	public static final int tw__CompactAttributionLine = 2131755742;
	public static final int tw__ComposerAvatar = 2131755743;
	public static final int tw__ComposerCharCount = 2131755744;
	public static final int tw__ComposerCharCountOverflow = 2131755745;
	public static final int tw__ComposerClose = 2131755746;
	public static final int tw__ComposerDivider = 2131755747;
	public static final int tw__ComposerToolbar = 2131755748;
	public static final int tw__ComposerTweetButton = 2131755749;
	public static final int tw__EditTweet = 2131755750;
	public static final int tw__QuoteAttributionLine = 2131755751;
	public static final int tw__QuoteTweetContainer = 2131755752;
	public static final int tw__QuoteTweetContainer_Compact = 2131755753;
	public static final int tw__TweetActionButton = 2131755754;
	public static final int tw__TweetActionButton_Heart = 2131755755;
	public static final int tw__TweetActionButton_Share = 2131755756;
	public static final int tw__TweetActionButtonBar = 2131755757;
	public static final int tw__TweetActionButtonBar_Compact = 2131755758;
	public static final int tw__TweetAvatar = 2131755759;
	public static final int tw__TweetAvatar_Compact = 2131755760;
	public static final int tw__TweetBadge = 2131755761;
	public static final int tw__TweetDarkStyle = 2131755762;
	public static final int tw__TweetDarkWithActionsStyle = 2131755763;
	public static final int tw__TweetFillWidth = 2131755764;
	public static final int tw__TweetFullName = 2131755765;
	public static final int tw__TweetFullName_Compact = 2131755766;
	/**
	 * tw__TweetFullNameBase at 2131755767 comes after tw__TweetFullName_Compact at 2131755766, in
	 * both line and value order. A shared name prefix does not put a base entry first, and no
	 * field here refers to its base.
	 */
	public static final int tw__TweetFullNameBase = 2131755767;
	public static final int tw__TweetLightStyle = 2131755768;
	public static final int tw__TweetLightWithActionsStyle = 2131755769;
	public static final int tw__TweetMedia = 2131755770;
	public static final int tw__TweetMediaContainer = 2131755771;
	public static final int tw__TweetMediaContainer_Compact = 2131755772;
	public static final int tw__TweetMediaContainer_Quote = 2131755773;
	public static final int tw__TweetRetweetedBy = 2131755774;
	public static final int tw__TweetRetweetedBy_Compact = 2131755775;
	public static final int tw__TweetScreenName = 2131755776;
	public static final int tw__TweetScreenName_Compact = 2131755777;
	public static final int tw__TweetText = 2131755778;
	public static final int tw__TweetText_Compact = 2131755779;
	public static final int tw__TweetText_Quote = 2131755780;
	public static final int tw__TweetTimestamp = 2131755781;
	public static final int tw__TweetTimestamp_Compact = 2131755782;
	public static final int tw__TwitterLogo = 2131755783;
	/**
	 * The last field holds 2131755784, the largest value in the class. A style added by hand
	 * cannot simply take 2131755785: its id has to be the one the packaged resource table assigns,
	 * or callers resolve a different style or none.
	 */
	public static final int tw__TwitterLogo_Compact = 2131755784;
}
