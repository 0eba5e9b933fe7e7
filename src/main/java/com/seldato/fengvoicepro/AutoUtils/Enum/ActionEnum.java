/*
 * Defines the fixed catalogue of automation actions, with one constant per action kind. Each
 * constant carries its group, a display label, an optional remark and an image value, plus five
 * settings: isAs, isVip, AndroidOS, hasDetail and show. The enum computes nothing: the constructor
 * stores the nine arguments, and each field is read and overwritten only through its getter and
 * setter pair. Each constant is one instance shared across the whole process, so a setter call
 * changes that action's data for every caller that holds the constant.
 */
package com.seldato.fengvoicepro.AutoUtils.Enum;

import com.seldato.fengvoicepro.R;

/**
 * Constants are declared in group order, which fixes ordinal() and the order of values().
 * Inserting a constant mid-list renumbers every constant after it. Identify actions by constant
 * rather than by label or image, since neither is unique here.
 */
public enum ActionEnum {
	/**
	 * 收藏
	 */
	LOVE_ADD(GroupEnum.LOVE, "添加收藏", "", R.drawable.add_title, false, false, 26, true, true),

	/**
	 * 自动化集合
	 */
	AUTO_NAME(GroupEnum.AUTO, "自动化XX", "", R.drawable.auto_play, false, false, 26, false, true),
	/**
	 * AUTO_NAME and AUTO_ADD are the only AUTO constants, and both pass false for hasDetail.
	 * AUTO_ADD reuses the add_title image that LOVE_ADD and VIBRARY_ADD also use.
	 */
	AUTO_ADD(GroupEnum.AUTO, "添加自动化", "", R.drawable.add_title, false, false, 26, false, true),

	/**
	 * 交互
	 */
	TALK_NORMAL(GroupEnum.TALK, "自定义回答", "用户自定义答案，随机回复其中一条", R.drawable.talk_user, false, false, 26, true, true),
	/**
	 * Both TALK constants pass isAs false and hasDetail true, and they differ only in label,
	 * remark and image.
	 */
	TALK_AI(GroupEnum.TALK, "机器智能回答", "采用人工智能，自动回答", R.drawable.talk_ai, false, false, 26, true, true),

	/**
	 * 动作集合
	 */
	ACTION_CLICK_NORMAL(GroupEnum.ACTION, "点击此位置", "点击瞄准点所在坐标", R.drawable.click01, true, false, 26, true, true),
	/**
	 * ACTION_CLICK_PLUS reuses the click01 image of ACTION_CLICK_NORMAL, so the image value cannot
	 * tell these two apart.
	 */
	ACTION_CLICK_PLUS(GroupEnum.ACTION, "点击某个坐标", "可自由设置点击坐标", R.drawable.click01, true, false, 26, true, true),
	/**
	 * The 59-second limit exists only in the remark string; no field here stores or checks a
	 * duration.
	 */
	ACTION_LONG_CLICK(GroupEnum.ACTION, "长按某个坐标", "可自由设置长按坐标,最长59秒", R.drawable.click02, true, false, 26, true, true),

	ACTION_SWIPE(GroupEnum.ACTION, "滑动", "", R.drawable.swipe_to, true, false, 26, true, true),
	ACTION_DRAP(GroupEnum.ACTION, "拖动", "", R.drawable.drap_to, true, false, 26, true, true),

	/**
	 * From ACTION_BACK through ACTION_CLEAR each constant keeps isAs true but passes hasDetail
	 * false, unlike the click and swipe entries above.
	 */
	ACTION_BACK(GroupEnum.ACTION, "返回键", "", R.drawable.key_back, true, false, 26, false, true),
	ACTION_HOME(GroupEnum.ACTION, "Home键", "", R.drawable.key_home, true, false, 26, false, true),
	ACTION_RECENT(GroupEnum.ACTION, "任务键", "", R.drawable.key_task, true, false, 26, false, true),
	ACTION_POWER(GroupEnum.ACTION, "长按电源", "", R.drawable.key_power, true, false, 26, false, true),
	ACTION_NOTIC_DOWN(GroupEnum.ACTION, "下拉通知栏", "", R.drawable.notic_down, true, false, 26, false, true),
	ACTION_NOTIC_UP(GroupEnum.ACTION, "关闭通知栏", "", R.drawable.notic_up, true, false, 26, false, true),
	ACTION_CLEAR(GroupEnum.ACTION, "清除任务", "模拟打开最近任务——然后点击清除", R.drawable.clear, true, false, 26, false, true),

	/**
	 * ACTION_SCREEN_ON and ACTION_SCREEN_LOCK are the only ACTION constants that pass isAs false.
	 */
	ACTION_SCREEN_ON(GroupEnum.ACTION, "点亮屏幕", "", R.drawable.screen_ligth, false, false, 26, false, true),
	ACTION_SCREEN_LOCK(GroupEnum.ACTION, "模拟锁屏", "", R.drawable.file_lock, false, false, 26, false, true),
	ACTION_CLICK_RECT(GroupEnum.ACTION, "随机点击某个区域", "", R.drawable.click_bg_rect, true, false, 26, true, true),
	/**
	 * This constant, the next one and the three from ACTION_SWIPE_PATH to ACTION_SWIPE_SMALL are
	 * the only five in the enum that pass isVip true. All five are ACTION constants with isAs
	 * true.
	 */
	ACTION_CLICK_LIST_POINTS(GroupEnum.ACTION, "依次点击多个点", "按顺序，依次点击", R.drawable.click_bg_time, true, true, 26, true, true),
	ACTION_CLICK_POINTS(GroupEnum.ACTION, "同时点击多个点", "同时点击，部分界面可能不支持", R.drawable.click_bg_time, true, true, 26, true, true),

	ACTION_SWIPE_PATH(GroupEnum.ACTION, "根据某个路径滑动", "如：依次从A点——B点——C点滑动", R.drawable.swipe_path, true, true, 26, true, true),
	ACTION_SWIPE_BIG(GroupEnum.ACTION, "双手放大手势", "模拟双指放大手势", R.drawable.swipe_big, true, true, 26, true, true),
	ACTION_SWIPE_SMALL(GroupEnum.ACTION, "双手缩小手势", "模拟双指缩小手势", R.drawable.swipe_small, true, true, 26, true, true),

	/**
	 * APP
	 */
	APP_OPEN(GroupEnum.APP, "打开APP", "", R.drawable.app_open, false, false, 26, true, true),

	/**
	 * APP_OPEN and APP_OPEN_NEW share the app_open image and differ only in label. Every APP
	 * constant passes isAs false and hasDetail true.
	 */
	APP_OPEN_NEW(GroupEnum.APP, "打开APP(重启)", "", R.drawable.app_open, false, false, 26, true, true),
	APP_CLOSE(GroupEnum.APP, "关闭APP", "", R.drawable.app_stop, false, false, 26, true, true),
	APP_UNINSTALL(GroupEnum.APP, "卸载APP", "", R.drawable.app_uninstall, false, false, 26, true, true),
	APP_MANAGER(GroupEnum.APP, "进入APP管理界面", "", R.drawable.app_manager, false, false, 26, true, true),

	/**
	 * View处理
	 */
	VIEW_ALL(GroupEnum.VIEW, "查看所有控件", "", R.drawable.v_all, true, false, 26, true, true),
	/**
	 * Every VIEW constant, VIEW_ALL included, passes isAs true, hasDetail true and show true.
	 */
	VIEW_CLICK_ID(GroupEnum.VIEW, "点击某个ID", "", R.drawable.v_click, true, false, 26, true, true),
	VIEW_LONG_CLICK_ID(GroupEnum.VIEW, "长按某个ID", "", R.drawable.v_longclick, true, false, 26, true, true),
	VIEW_CLICK_ALL_ID(GroupEnum.VIEW, "遍历点击某个ID", "", R.drawable.v_click_all, true, false, 26, true, true),
	VIEW_INPUT(GroupEnum.VIEW, "控件输入文字", "", R.drawable.v_input, true, false, 26, true, true),

	VIEW_CHECKED(GroupEnum.VIEW, "控件开", "", R.drawable.v_checked, true, false, 26, true, true),
	VIEW_UNCHECKED(GroupEnum.VIEW, "控件关", "", R.drawable.v_uncheck, true, false, 26, true, true),
	VIEW_LISTVIEW(GroupEnum.VIEW, "列表遍历操控", "", R.drawable.v_list, true, false, 26, true, true),

	VIEW_FIND_TEXT(GroupEnum.VIEW, "判断控件文字", "", R.drawable.v_text, true, false, 26, true, true),
	VIEW_FIND_CHECK(GroupEnum.VIEW, "判断控件状态", "", R.drawable.v_state, true, false, 26, true, true),
	VIEW_FIND_PACKNAME(GroupEnum.VIEW, "判断当前包名", "", R.drawable.v_packname, true, false, 26, true, true),
	VIEW_FIND_ACTIVITY(GroupEnum.VIEW, "判断当前页面", "", R.drawable.v_avtivity, true, false, 26, true, true),

	/**
	 * The timeout named in this remark and the next is not stored on the constant; only the text
	 * describes it.
	 */
	VIEW_WAIT_ID_CLICK(GroupEnum.VIEW, "等待并点击ID", "等待某个ID出现后马上点击，支持超时", R.drawable.v_id, true, false, 26, true, true),
	VIEW_WAIT_ID_IF(GroupEnum.VIEW, "等待ID出现并判断", "等待某个ID出现后，再执行多个动作，支持超时", R.drawable.v_id, true, false, 26, true, true),

	VIEW_WAIT_ID_TEXT(GroupEnum.VIEW, "等待ID的内容出现", "", R.drawable.v_text, true, false, 26, true, true),
	VIEW_WAIT_PACKNAME(GroupEnum.VIEW, "等待某个APP打开", "", R.drawable.v_avtivity, true, false, 26, true, true),
	VIEW_WAIT_ACTIVITY(GroupEnum.VIEW, "等待某个页面出现", "", R.drawable.v_avtivity, true, false, 26, true, true),

	/**
	 * 文字处理
	 */
	TEXT_CLICK(GroupEnum.TEXT, "点击文字", "支持安卓原生文字和OCR识别文字", R.drawable.text_click, true, false, 26, true, true),
	TEXT_CLICK_ALL(GroupEnum.TEXT, "依次点击某个文字", "如果某个文字出现多次，则依次点击", R.drawable.text_all, true, false, 26, true, true),

	TEXT_INPUT(GroupEnum.TEXT, "输入文字", "", R.drawable.v_input, true, false, 26, true, true),

	/**
	 * TEXT_INPUT_SET_RED is the only TEXT constant with isAs false and one of three with hasDetail
	 * false. Its remark string is identical to that of VIBRARY_SET_RED.
	 */
	TEXT_INPUT_SET_RED(GroupEnum.TEXT, "将屏幕红色文字设置到剪切板", "获取屏幕红色文字，并设置到变量", R.drawable.vibrary_set, false, false, 26, false, true),
	TEXT_COPY_TO_VIBRARY(GroupEnum.TEXT, "复制指定区域文字到指定变量", "需要指定一个区域", R.drawable.text_copy, true, false, 26, true, true),
	TEXT_COPY_RANDON_TO_VIBRARY(GroupEnum.TEXT, "复制任意区域文字到指定变量", "可复制任意区域", R.drawable.text_copy, true, false, 26, true, true),
	/**
	 * This label is the same string as the label of TOOL_COPY_FULL_VIBRARY in the TOOL group, so
	 * actionName alone cannot identify an action.
	 */
	TEXT_COPY_FULL_TO_VIBRARY(GroupEnum.TEXT, "复制全屏文字到指定变量", "", R.drawable.text_copy, true, false, 26, true, true),
	TEXT_INPUT_VIBRARY(GroupEnum.TEXT, "输入变量文字", "将变量文字输入到输入框", R.drawable.v_input, true, false, 26, true, true),
	TEXT_CLICK_VIBRARY(GroupEnum.TEXT, "点击变量文字", "点击变量文字", R.drawable.text_click, true, false, 26, true, true),
	TEXT_IF(GroupEnum.TEXT, "判断文字", "", R.drawable.if_text, true, false, 26, true, true),
	TEXT_WAIT(GroupEnum.TEXT, "等待文字出现", "", R.drawable.text_wait, true, false, 26, true, true),
	TEXT_BIGGER(GroupEnum.TEXT, "数字大小比较", "", R.drawable.text_big, true, false, 26, true, true),

	TEXT_REGEX(GroupEnum.TEXT, "正则匹配", "", R.drawable.text_regex, true, false, 26, true, true),

	TEXT_INPUT_HTTP(GroupEnum.TEXT, "输入HTTP返回结果", "", R.drawable.http, true, false, 26, true, true),

	TEXT_INPUT_FROM(GroupEnum.TEXT, "输入文字（表单）", "", R.drawable.input_from, true, false, 26, true, true),

	/**
	 * The length of six exists only in the labels of this constant and the next. Neither carries a
	 * length field, and both pass hasDetail false.
	 */
	TEXT_INPUT_RANDOM_INT(GroupEnum.TEXT, "输入6位随机数字", "", R.drawable.v_input_x, true, false, 26, false, true),
	TEXT_INPUT_RANDOM_STRING(GroupEnum.TEXT, "输入6位随机字母", "", R.drawable.v_input_x, true, false, 26, false, true),

	TEXT_INPUT_LIBRARY(GroupEnum.TEXT, "顺序文本库", "重复次数为n，则执行到第n次时，输入第n条内容", R.drawable.library, true, false, 26, true, true),
	TEXT_INPUT_LIBRARY_RANDOM(GroupEnum.TEXT, "随机文本库", "随机从文本库里面取一条内容输入", R.drawable.library, true, false, 26, true, true),
	TEXT_INPUT_LIBRARY_USERNAME(GroupEnum.TEXT, "输入文本库(账号密码)", "重复次数为n，则执行到第n次时，输入第n组账号密码", R.drawable.input_user, true, false, 26, true, true),

	/**
	 * 图片处理
	 */
	IMG_CLICK(GroupEnum.IMG, "点击图片", "", R.drawable.img_click, true, false, 26, true, true),
	IMG_CLICK_ALL(GroupEnum.IMG, "点击所有图片", "", R.drawable.img_all, true, false, 26, true, true),
	IMG_DRAP(GroupEnum.IMG, "拖动某个图片", "", R.drawable.drap_to, true, false, 26, true, true),
	IMG_IF(GroupEnum.IMG, "判断图片", "", R.drawable.img_if, true, false, 26, true, true),
	IMG_WAIT(GroupEnum.IMG, "等待图片出现", "", R.drawable.img_wait, true, false, 26, true, true),

	IMG_COLOR_IF(GroupEnum.IMG, "判断颜色", "", R.drawable.color_if, true, false, 26, true, true),
	IMG_COLOR_WAIT(GroupEnum.IMG, "等待颜色出现", "", R.drawable.color_if, true, false, 26, true, true),

	/**
	 * 系统时间
	 */

	TIME_LOCAL(GroupEnum.TIME, "判断手机时间", "", R.drawable.time_phone_if, true, false, 26, true, false),

	/**
	 * All four TIME constants pass show false, together with isAs true and hasDetail true.
	 * TIP_LOG, LOGIC_PAUSE and LOGIC_RESUME are the only other constants with show false.
	 */
	TIME_LOCAL_WAIT(GroupEnum.TIME, "等待手机时间", "", R.drawable.time_phone_wait, true, false, 26, true, false),

	TIME_BEIJIN(GroupEnum.TIME, "判断北京时间", "", R.drawable.time_beijin_if, true, false, 26, true, false),
	TIME_BEIJIN_WAIT(GroupEnum.TIME, "等待北京时间", "", R.drawable.time_beijin_wait, true, false, 26, true, false),

	/**
	 * 逻辑控制
	 */
	LOGIC_BRANK(GroupEnum.LOGIC, "空白指令", "", R.drawable.empty_action, true, false, 26, false, true),

	/**
	 * Every LOGIC constant passes isAs true. LOGIC_BRANK, LOGIC_PAUSE, LOGIC_RESUME and LOGIC_STOP
	 * are the ones that pass hasDetail false.
	 */
	LOGIC_DELAY(GroupEnum.LOGIC, "随机延时", "", R.drawable.random_time, true, false, 26, true, true),
	/**
	 * LOGIC_PAUSE and LOGIC_RESUME pass both hasDetail and show as false, so isShow() returns
	 * false for them unless setShow(true) is called first.
	 */
	LOGIC_PAUSE(GroupEnum.LOGIC, "暂停自动化", "", R.drawable.auto_pause, true, false, 26, false, false),
	LOGIC_RESUME(GroupEnum.LOGIC, "恢复自动化", "", R.drawable.auto_resume, true, false, 26, false, false),
	LOGIC_STOP(GroupEnum.LOGIC, "停止自动化", "", R.drawable.auto_stop, true, false, 26, false, true),

	LOGIC_IF(GroupEnum.LOGIC, "if 语句", "", R.drawable.logic_if, true, false, 26, true, true),
	LOGIC_FOR(GroupEnum.LOGIC, "for语句", "按顺序执行多个动作n次，支持break", R.drawable.logic_for, true, false, 26, true, true),
	LOGIC_FOR_RANDOM(GroupEnum.LOGIC, "for 语句随机版", "随机执行多个动作其中一个", R.drawable.logic_for, true, false, 26, true, true),
	LOGIC_WHILE(GroupEnum.LOGIC, "while 语句 ", "", R.drawable.logic_while, true, false, 26, true, true),
	LOGIC_SWITCH(GroupEnum.LOGIC, "switch 语句", "", R.drawable.logic_switch, true, false, 26, true, true),

	LOGIC_GOTO(GroupEnum.LOGIC, "goto 语句", "", R.drawable.goto_icon, true, false, 26, true, true),

	/**
	 * 变量处理
	 */
	VIBRARY_SET(GroupEnum.VIBRARY, "设置变量", "修改变量为某个值", R.drawable.vibrary_set, false, false, 26, true, true),
	/**
	 * Within VIBRARY only VIBRARY_SET_HTTP passes isAs true; the rest, this one included, pass
	 * false.
	 */
	VIBRARY_SET_RED(GroupEnum.VIBRARY, "将屏幕红色文字设置到变量", "获取屏幕红色文字，并设置到变量", R.drawable.vibrary_set, false, false, 26, true, true),

	VIBRARY_SET_RECT(GroupEnum.VIBRARY, "将区域文字设置到变量", "获取区域文字，并设置到变量", R.drawable.vibrary_set, false, false, 26, true, true),
	VIBRARY_SET_HTTP(GroupEnum.VIBRARY, "将网络返回结果设置到变量", "获取网络返回结果，并设置到变量", R.drawable.vibrary_set, true, false, 26, true, true),

	VIBRARY_SET_ADD1(GroupEnum.VIBRARY, "变量+1", "适用于整型变量", R.drawable.vibrary_set, false, false, 26, true, true),
	VIBRARY_SET_DES1(GroupEnum.VIBRARY, "变量-1", "适用于整型变量", R.drawable.vibrary_set, false, false, 26, true, true),
	VIBRARY_SET_FAN(GroupEnum.VIBRARY, "变量取反", "适用于布尔变量", R.drawable.vibrary_set, false, false, 26, true, true),

	VIBRARY_JUDGE(GroupEnum.VIBRARY, "两个变量比较", "", R.drawable.vibrary_equal, false, false, 26, true, true),

	/**
	 * VIBRARY_ADD is the only VIBRARY constant with hasDetail false, and it reuses the add_title
	 * image.
	 */
	VIBRARY_ADD(GroupEnum.VIBRARY, "管理我的变量", "", R.drawable.add_title, false, false, 26, false, true),
	/**
	 * 工具类
	 */
	TOOL_NOTE(GroupEnum.TOOL, "帮我记下", "自动记录内容到笔记", R.drawable.dn_note, false, false, 26, false, true),
	/**
	 * TOOL_NOTE and TOOL_REMIND pass hasDetail false. Most TOOL constants pass isAs false; the
	 * exceptions are TOOL_VIEW, TOOL_COPY_FULL and TOOL_COPY_FULL_VIBRARY.
	 */
	TOOL_REMIND(GroupEnum.TOOL, "提醒我", "自动为用户添加提醒内容", R.drawable.dn_remind, false, false, 26, false, true),

	TOOL_ZXING_RESLOVE(GroupEnum.TOOL, "识别二维码", "", R.drawable.tool_zxing, false, false, 26, false, true),
	TOOL_WX_SAO(GroupEnum.TOOL, "微信扫一扫", "", R.drawable.wx01, false, false, 26, false, true),
	TOOL_ZFB_SAO(GroupEnum.TOOL, "支付宝扫一扫", "", R.drawable.zfb_01, false, false, 26, false, true),
	TOOL_ZFB_SHOU(GroupEnum.TOOL, "支付宝收钱", "", R.drawable.zfb_03, false, false, 26, false, true),
	TOOL_ZFB_FU(GroupEnum.TOOL, "支付宝付钱", "", R.drawable.zfb_02, false, false, 26, false, true),
	TOOL_OCR(GroupEnum.TOOL, "提取图片文字", "", R.drawable.ai_ocr, false, false, 26, false, true),

	TOOL_WEB(GroupEnum.TOOL, "打开网页", "", R.drawable.web, false, false, 26, true, true),
	/**
	 * TOOL_WEB and TOOL_WEB_X share the web image, and both pass hasDetail true.
	 */
	TOOL_WEB_X(GroupEnum.TOOL, "打开网页（变量）", "关键词可用变量动态设置", R.drawable.web, false, false, 26, true, true),

	TOOL_QQ(GroupEnum.TOOL, "指定qq聊天", "", R.drawable.set_qq, false, false, 26, true, true),
	TOOL_CALL(GroupEnum.TOOL, "打电话", "", R.drawable.kuai_call, false, false, 26, true, true),
	TOOL_MSG(GroupEnum.TOOL, "发信息", "", R.drawable.auto_type_msg, false, false, 26, true, true),

	TOOL_SYS_INTENT(GroupEnum.TOOL, "打开Intent", "如打开系统设置界面", R.drawable.intent01, false, false, 26, true, true),
	TOOL_URL_SCHEME(GroupEnum.TOOL, "打开URL Scheme", "", R.drawable.url_scheme, false, false, 26, true, true),

	TOOL_AUTOLIST(GroupEnum.TOOL, "显示所有自动化", "", R.drawable.list_listview, false, false, 26, false, true),
	TOOL_AUTO_USER(GroupEnum.TOOL, "显示部分自动化", "", R.drawable.list_gride, false, false, 26, true, true),

	/**
	 * TOOL_VIEW shares the v_all image with VIEW_ALL, but it passes hasDetail false where VIEW_ALL
	 * passes true.
	 */
	TOOL_VIEW(GroupEnum.TOOL, "布局控件查看", "", R.drawable.v_all, true, false, 26, false, true),

	TOOL_SHORTCUT_APP(GroupEnum.TOOL, "全屏截图", "", R.drawable.icon_shortcut_app, false, false, 26, false, true),
	TOOL_SHORTCUT_APP_SHARE(GroupEnum.TOOL, "全屏截图(分享)", "截图完成弹出分享界面", R.drawable.icon_shortcut_app, false, false, 26, false, true),

	TOOL_SHORTCUT_RECT_SHARE(GroupEnum.TOOL, "区域截图(分享)", "截图完成弹出分享界面", R.drawable.icon_shortcut_app, false, false, 26, false, true),

	TOOL_COPY_RECT_ONE(GroupEnum.TOOL, "复制指定区域文字到剪切板", "", R.drawable.text_copy, false, false, 26, true, true),
	/**
	 * TOOL_COPY_RECT_ONE passes hasDetail true while TOOL_COPY_RECT_RAMDON passes false. Both pass
	 * isAs false, unlike the two full-screen copies below.
	 */
	TOOL_COPY_RECT_RAMDON(GroupEnum.TOOL, "复制任意区域文字到剪切板", "", R.drawable.text_copy, false, false, 26, false, true),

	TOOL_COPY_FULL(GroupEnum.TOOL, "复制全屏文字到剪切板", "", R.drawable.text_copy, true, false, 26, false, true),
	TOOL_COPY_FULL_VIBRARY(GroupEnum.TOOL, "复制全屏文字到指定变量", "", R.drawable.text_copy, true, false, 26, false, true),

	/**
	 * 音乐处理
	 */
	MUSIC_XX(GroupEnum.MUSIC, "播放xx音乐", "", R.drawable.search_dev, false, false, 26, true, true),
	/**
	 * MUSIC_XX is the only MUSIC constant with hasDetail true; the five constants from MUSIC_PLAY
	 * to MUSIC_EXIT pass false.
	 */
	MUSIC_PLAY(GroupEnum.MUSIC, "播放任意音乐", "", R.drawable.music_play, false, false, 26, false, true),
	MUSIC_PRE(GroupEnum.MUSIC, "播放上一曲", "", R.drawable.music_pre, false, false, 26, false, true),
	MUSIC_NEXT(GroupEnum.MUSIC, "播放下一曲", "", R.drawable.music_next, false, false, 26, false, true),
	MUSIC_PAUSE(GroupEnum.MUSIC, "音乐暂停", "", R.drawable.music_pause, false, false, 26, false, true),
	MUSIC_EXIT(GroupEnum.MUSIC, "音乐退出", "", R.drawable.music_exit, false, false, 26, false, true),

	/**
	 * 系统相关
	 */
	SYSTEM_WIFI(GroupEnum.SYSTEM, "wifi控制", "", R.drawable.setting_wifi, false, false, 26, true, true),
	/**
	 * Every SYSTEM constant passes isAs false. The ten constants from SYSTEM_WIFI to
	 * SYSTEM_SCREEN_NUM pass hasDetail true.
	 */
	SYSTEM_BLUE(GroupEnum.SYSTEM, "蓝牙控制", "", R.drawable.setting_blue, false, false, 26, true, true),
	SYSTEM_LIGHT(GroupEnum.SYSTEM, "手电控制", "", R.drawable.setting_led, false, false, 26, true, true),
	SYSTEM_GPS(GroupEnum.SYSTEM, "GPS控制", "", R.drawable.setting_gps, false, false, 26, true, true),
	SYSTEM_GPRS(GroupEnum.SYSTEM, "移动数据", "", R.drawable.setting_gprs, false, false, 26, true, true),
	SYSTEM_FLY(GroupEnum.SYSTEM, "飞行模式", "", R.drawable.setting_fly, false, false, 26, true, true),
	SYSTEM_NFC(GroupEnum.SYSTEM, "NFC控制", "", R.drawable.setting_nfc, false, false, 26, true, true),
	SYSTEM_NOTC(GroupEnum.SYSTEM, "通知栏", "", R.drawable.key_notic, false, false, 26, true, true),
	SYSTEM_VOLUME_NUM(GroupEnum.SYSTEM, "音量大小", "", R.drawable.set_volume, false, false, 26, true, true),
	SYSTEM_SCREEN_NUM(GroupEnum.SYSTEM, "屏幕亮度", "", R.drawable.screen_ligth, false, false, 26, true, true),

	/**
	 * The three mode constants and the seven SYSTEM_GOTO constants below all pass hasDetail false.
	 */
	SYSTEM_MODEL_QUEIT(GroupEnum.SYSTEM, "静音模式", "", R.drawable.setting_queit, false, false, 26, false, true),
	SYSTEM_MODEL_VIBRARY(GroupEnum.SYSTEM, "振动模式", "", R.drawable.setting_vibrate, false, false, 26, false, true),
	SYSTEM_MODEL_STANDER(GroupEnum.SYSTEM, "标准模式", "", R.drawable.setting_standard, false, false, 26, false, true),

	SYSTEM_GOTO_SETTING(GroupEnum.SYSTEM, "进入系统设置", "", R.drawable.setting_setting, false, false, 26, false, true),
	SYSTEM_GOTO_WIFI(GroupEnum.SYSTEM, "进入wifi管理页面", "", R.drawable.setting_set_wifi, false, false, 26, false, true),
	/**
	 * SYSTEM_GOTO_FLY reuses the setting_fly image of SYSTEM_FLY.
	 */
	SYSTEM_GOTO_FLY(GroupEnum.SYSTEM, "进入飞行模式设置", "", R.drawable.setting_fly, false, false, 26, false, true),
	SYSTEM_GOTO_DEV(GroupEnum.SYSTEM, "进入开发者模式", "", R.drawable.setting_dev, false, false, 26, false, true),
	SYSTEM_GOTO_TF(GroupEnum.SYSTEM, "进入存储管理", "", R.drawable.setting_save, false, false, 26, false, true),
	SYSTEM_GOTO_APP(GroupEnum.SYSTEM, "进入应用管理类", "", R.drawable.setting_app, false, false, 26, false, true),
	SYSTEM_GOTO_AS(GroupEnum.SYSTEM, "进入无障碍设置", "", R.drawable.setting_as, false, false, 26, false, true),

	/**
	 * 提示处理
	 */
	TIP_LOG(GroupEnum.TIP, "Log日志", "可自定义执行日志", R.drawable.log, false, false, 26, true, false),

	/**
	 * TIP_LOG above is the only TIP constant with show false, and TIP_DIALOG_IMG_NEW is the only
	 * one with hasDetail false.
	 */
	TIP_TOAST(GroupEnum.TIP, "Toast提示", "", R.drawable.tip_tip, false, false, 26, true, true),

	TIP_DIALOG_IMG_NEW(GroupEnum.TIP, "显示最新图片", "现在手机最新的一张图片", R.drawable.group_img, false, false, 26, false, true),
	TIP_DIALOG_IMG_ONE(GroupEnum.TIP, "显示一张图片", "显示指定的图片", R.drawable.group_img, false, false, 26, true, true),

	TIP_SPEAK(GroupEnum.TIP, "手机播报", "", R.drawable.speak, false, false, 26, true, true),
	TIP_RING(GroupEnum.TIP, "提示铃声", "", R.drawable.auto_ring, false, false, 26, true, true),
	TIP_VIBRARY(GroupEnum.TIP, "手机振动", "", R.drawable.phone_vibrate, false, false, 26, true, true),
	TIP_LED(GroupEnum.TIP, "手电筒闪烁", "", R.drawable.quicker, false, false, 26, true, true),
	TIP_ALARM(GroupEnum.TIP, "手机声光报警", "", R.drawable.alarm, false, false, 26, true, true),
	TIP_MUSIC(GroupEnum.TIP, "播放指定音乐", "", R.drawable.dn_music, false, false, 26, true, true),

	/**
	 * 用户对话框
	 */
	USER_SURE(GroupEnum.USER, "用户选择对话框", "需用户选择取消或确定才可以继续下一步，3分钟超时", R.drawable.dialog_sure, false, false, 26, true, true),
	/**
	 * All three USER constants pass isAs false and hasDetail true. The three-minute timeout
	 * appears only in the remark of USER_SURE.
	 */
	USER_INPUT(GroupEnum.USER, "用户输入对话框", "需用户输入内容后才可以继续下一步，将用户输入内容添加到指定变量", R.drawable.mm_edit, false, false, 26, true, true),
	USER_CHOSE(GroupEnum.USER, "用户选择列表对话框", "需用户选择取消或确定才可以继续下一步", R.drawable.chose_list, false, false, 26, true, true),

	/**
	 * 网络邮件
	 */
	WEB_GET(GroupEnum.WEB, "get请求", "", R.drawable.web_get, false, false, 26, true, true),
	/**
	 * WEB_POST, WEB_POST_FORM and WEB_POST_FILE share the web_post image and differ only in label.
	 */
	WEB_POST(GroupEnum.WEB, "post请求(参数)", "", R.drawable.web_post, false, false, 26, true, true),
	WEB_POST_FORM(GroupEnum.WEB, "post请求(表单)", "", R.drawable.web_post, false, false, 26, true, true),
	WEB_POST_FILE(GroupEnum.WEB, "post请求(文件)", "", R.drawable.web_post, false, false, 26, true, true),
	WEB_TCP(GroupEnum.WEB, "tcp请求", "", R.drawable.web_tcp, false, false, 26, true, true),
	WEB_UPD(GroupEnum.WEB, "upd请求", "", R.drawable.web_udp, false, false, 26, true, true),

	WEB_FTP_LOGIN(GroupEnum.WEB, "Ftp登录", "", R.drawable.ftp, false, false, 26, true, true),
	WEB_FTP_UP(GroupEnum.WEB, "Ftp上传", "", R.drawable.ftp, false, false, 26, true, true),
	WEB_FTP_DOWN(GroupEnum.WEB, "Ftp下载", "", R.drawable.ftp, false, false, 26, true, true),

	WEB_SEND_EMAIL(GroupEnum.WEB, "发送邮件", "", R.drawable.email, false, false, 26, true, true),
	WEB_GET_EMAIL(GroupEnum.WEB, "收取邮件", "", R.drawable.email, false, false, 26, true, true),

	/**
	 * WEB_RESULT, WEB_RSS and WEB_HOOK are the only WEB constants with isAs true.
	 */
	WEB_RESULT(GroupEnum.WEB, "获取HTTP返回结果", "", R.drawable.http, true, false, 26, true, true),
	WEB_RSS(GroupEnum.WEB, "网页转RSS", "", R.drawable.rss, true, false, 26, true, true),
	WEB_HOOK(GroupEnum.WEB, "WebHook", "", R.drawable.webhook, true, false, 26, true, true),

	/**
	 * AI
	 */
	AI_OCR(GroupEnum.AI, "文字识别", "", R.drawable.ai_ocr, true, false, 26, true, true),
	/**
	 * Every AI constant passes isAs true, hasDetail true and show true, and each has an empty
	 * remark.
	 */
	AI_LANGUAGE(GroupEnum.AI, "文字翻译", "", R.drawable.ai_language, true, false, 26, true, true),
	AI_FORM(GroupEnum.AI, "表格识别", "", R.drawable.ai_excel, true, false, 26, true, true),
	AI_VOICE(GroupEnum.AI, "文字转语音", "", R.drawable.ai_speak, true, false, 26, true, true),
	AI_REMOVE(GroupEnum.AI, "图片去背景", "", R.drawable.ai_remove, true, false, 26, true, true),
	AI_REPLACE_COLOR(GroupEnum.AI, "图片替换颜色", "", R.drawable.ai_color, true, false, 26, true, true),
	AI_CARTON(GroupEnum.AI, "人像动漫化", "", R.drawable.ai_carton, true, false, 26, true, true),
	AI_CAR_NUM(GroupEnum.AI, "车牌识别", "", R.drawable.ai_carnum, true, false, 26, true, true),
	AI_CAR_BRAND(GroupEnum.AI, "车型识别", "", R.drawable.ai_car, true, false, 26, true, true),
	AI_CARD(GroupEnum.AI, "身份证扫描", "", R.drawable.ai_idcard, true, false, 26, true, true),
	AI_YINHANG(GroupEnum.AI, "银行卡识别", "", R.drawable.ai_bankid, true, false, 26, true, true),
	AI_FAPIAO(GroupEnum.AI, "发票识别", "", R.drawable.ai_fapiao, true, false, 26, true, true),

	/**
	 * 文件文件夹
	 */
	FILE_NEW(GroupEnum.FILE, "新建文件", "", R.drawable.file_add, false, false, 26, true, true),
	/**
	 * Every FILE constant passes isAs false, hasDetail true and show true. The file entries after
	 * FILE_NEW share one image, and the four folder entries share another.
	 */
	FILE_DEL(GroupEnum.FILE, "删除文件", "", R.drawable.file, false, false, 26, true, true),
	FILE_EDIT(GroupEnum.FILE, "更新文件", "", R.drawable.file, false, false, 26, true, true),
	FILE_SEARCH(GroupEnum.FILE, "显示文件", "", R.drawable.file, false, false, 26, true, true),
	FILE_GET(GroupEnum.FILE, "获取文件内容", "", R.drawable.file, false, false, 26, true, true),
	FILE_REPLACE(GroupEnum.FILE, "替换文件内容", "", R.drawable.file, false, false, 26, true, true),

	FILE_FOLDER_NEW(GroupEnum.FILE, "新建文件夹", "", R.drawable.folder_white, false, false, 26, true, true),
	FILE_FOLDER_DEL(GroupEnum.FILE, "删除文件夹", "", R.drawable.folder_white, false, false, 26, true, true),
	FILE_FOLDER_EDIT(GroupEnum.FILE, "修改文件夹名称", "", R.drawable.folder_white, false, false, 26, true, true),
	FILE_FOLDER_OPEN(GroupEnum.FILE, "打开文件夹", "", R.drawable.folder_white, false, false, 26, true, true),
	/**
	 * Java allows the comma after the last constant before this semicolon, so a new constant can
	 * be appended without editing the line above. The semicolon must stay because fields and
	 * methods follow.
	 */
	;

	/**
	 * 动作分组
	 */
	private GroupEnum groupType;

	/**
	 * 动作名称
	 */
	private String actionName;

	/**
	 * 动作备注
	 */
	private String actionRemark;

	/**
	 * 动作图片
	 */
	private int actionImg;

	/**
	 * 是否使用无障碍
	 */
	private boolean isAs;

	/**
	 * 是否VIP动作
	 */
	private boolean isVip;

	/**
	 * 安卓OS版本
	 */
	private int AndroidOS;

	/**
	 * 是否有详情界面
	 */
	private boolean hasDetail;

	/**
	 * 是否显示
	 */
	private boolean show;

	/**
	 * Arguments are positional, and the five after actionImg are unlabeled literals: isAs, isVip,
	 * AndroidOS, hasDetail, show. Swapping two adjacent booleans still compiles. When adding a
	 * constant, check each position against this signature.
	 */
	ActionEnum(GroupEnum groupType, String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int AndroidOS, boolean hasDetail, boolean show) {
		this.groupType = groupType;
		this.actionName = actionName;
		this.actionRemark = actionRemark;
		this.actionImg = actionImg;

		this.isAs = isAs;
		this.isVip = isVip;
		// Every constant passes the same AndroidOS value, so this field distinguishes no action;
		// it changes only through setAndroidOS.
		this.AndroidOS = AndroidOS;
		this.hasDetail = hasDetail;
		this.show = show;
	}

	public GroupEnum getGroupType() {
		return groupType;
	}

	/**
	 * Reassigns the group on the shared constant, so getGroupType() returns the new group for
	 * every caller from then on. The declaration order in the constant list is unaffected.
	 */
	public void setGroupType(GroupEnum groupType) {
		this.groupType = groupType;
	}

	public String getActionName() {
		return actionName;
	}

	/**
	 * Overwrites the label seen by every holder of this constant; nothing checks the new label
	 * against other labels.
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionRemark() {
		return actionRemark;
	}

	public void setActionRemark(String actionRemark) {
		this.actionRemark = actionRemark;
	}

	public int getActionImg() {
		return actionImg;
	}

	public void setActionImg(int actionImg) {
		this.actionImg = actionImg;
	}

	/**
	 * For a field named isAs, the accessor pair is isAs() and setAs(), so the setter drops the
	 * prefix.
	 */
	public boolean isAs() {
		return isAs;
	}

	/**
	 * The parameter is named as, not isAs, so the bare name on the left resolves to the field.
	 * Renaming the parameter to isAs would make this line assign the parameter to itself and leave
	 * the field unchanged.
	 */
	public void setAs(boolean as) {
		isAs = as;
	}

	/**
	 * Returns true for five constants as declared, all in the ACTION group.
	 */
	public boolean isVip() {
		return isVip;
	}

	/**
	 * The parameter name vip differs from the field name, which keeps the unqualified isVip on the
	 * left pointing at the field.
	 */
	public void setVip(boolean vip) {
		isVip = vip;
	}

	public int getAndroidOS() {
		return AndroidOS;
	}

	/**
	 * The field AndroidOS starts upper-case and the parameter androidOS lower-case, so the
	 * unqualified name on the left is the field. The two names differ only in that letter.
	 */
	public void setAndroidOS(int androidOS) {
		AndroidOS = androidOS;
	}

	/**
	 * Returns the hasDetail flag; adding the is-prefix to a field named hasDetail gives this
	 * getter its doubled name.
	 */
	public boolean isHasDetail() {
		return hasDetail;
	}

	public void setHasDetail(boolean hasDetail) {
		this.hasDetail = hasDetail;
	}

	/**
	 * Returns false for exactly seven constants as declared: the four TIME constants, LOGIC_PAUSE,
	 * LOGIC_RESUME and TIP_LOG.
	 */
	public boolean isShow() {
		return show;
	}

	/**
	 * Changes visibility on the shared constant. After the call the declared value is gone, since
	 * this code keeps no copy of it.
	 */
	public void setShow(boolean show) {
		this.show = show;
	}
}
