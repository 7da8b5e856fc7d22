/*
 * Holds the fixed level table: for each grade, 20 answer entries in ANSWERS and, at the same
 * positions, 20 picture resources in IMAGE_IDS. A caller picks a grade with answerIndex and
 * imageIDIndex, which point the public fields answer and imageID at that grade's rows, then reads
 * entry i together with picture i. GREAD_COUNT is taken from ANSWERS, so adding a grade means
 * adding a row to both tables.
 */
package com.dorterio.music3guess;

/**
 * Levels of each grade. An answer entry splits on "-" into the level number, the answer, the kind
 * of tune, the sound asset, a hint and the 18 letters offered for the answer.
 */
public class GameData {
	/**
	 * Entries are cut with split("-"), so no field may contain "-". For example, the first entry
	 * gives six fields. Field 1 is the answer 茉莉花, field 3 is the asset music/1_1.wav, and field 5
	 * starts with those 3 letters followed by 15 others, 18 in all. GameTest checks this shape for
	 * every entry.
	 */
	private static final String[][] ANSWERS = {
		{
			"1-茉莉花-民歌-music/1_1.wav-江苏-茉莉花蓝黄云地人鸟冬低雪天高梦湖海树",
			"2-康定情歌-民歌-music/1_2.wav-四川-康定情歌乐低天明草远近鱼心人爱山高夏",
			"3-小河淌水-民歌-music/1_3.wav-云南-小河淌水情黑明长鱼笑海银心树快云龙白",
			"4-凤阳花鼓-民歌-music/1_4.wav-安徽-凤阳花鼓舞家笑山金快雪心地江秋雨云天",
			"5-绣荷包-民歌-music/1_5.wav-山西-绣荷包乐云心鸟高日蓝爱风鱼天龙笑泪春",
			"6-兰花花-民歌-music/1_6.wav-陕北-兰花花情高青黄人雨雪水黑冬草风泪树金",
			"7-走西口-民歌-music/1_7.wav-山西-走西口低风湖近龙云白鱼高天日长秋心光",
			"8-孟姜女-民歌-music/1_8.wav-江南-孟姜女树泪江白舞明日鱼光夏鸟龙低海黄",
			"9-太阳出来喜洋洋-民歌-music/1_9.wav-四川-太阳出来喜洋洋乐笑秋海情雪龙蓝黑鸟爱",
			"10-放马山歌-民歌-music/1_10.wav-云南-放马山歌春梦黄天高云光风乐地黑明白日",
			"11-对花-民歌-music/1_11.wav-河北-对花心远夏黄快春秋爱乐海江蓝草人云山",
			"12-紫竹调-民歌-music/1_12.wav-上海-紫竹调低雨冬黄江心日乐家春地长远泪爱",
			"13-无锡景-民歌-music/1_13.wav-江苏-无锡景龙海爱人低金青天快远光家银乐情",
			"14-猜调-民歌-music/1_14.wav-云南-猜调近乐银黄高春日雪水树龙夏低秋心泪",
			"15-弥渡山歌-民歌-music/1_15.wav-云南-弥渡山歌春人心水树夏近江高快金草乐明",
			"16-槐花几时开-民歌-music/1_16.wav-四川-槐花几时开水江情云乐远家金快人秋地风",
			"17-阿里郎-民歌-music/1_17.wav-朝鲜-阿里郎天乐长春江心金远光舞海人湖鱼日",
			"18-樱花-民歌-music/1_18.wav-日本-樱花黄龙草冬明云银舞山情天夏近海地湖",
			"19-红河谷-民歌-music/1_19.wav-美国-红河谷梦近远江泪风日情湖鱼长草白家云",
			"20-二泉映月-二胡-music/1_20.wav-阿炳-二泉映月山明春风日鱼黄江青鸟雪低光湖"
		},
		{
			"1-欢乐颂-名曲-music/2_1.wav-贝多芬-欢乐颂水快鱼情明人云风日心雪金湖春雨",
			"2-致爱丽丝-名曲-music/2_2.wav-贝多芬-致爱丽丝乐明风地鸟龙人心笑快白日近黄",
			"3-小夜曲-名曲-music/2_3.wav-舒伯特-小夜曲笑水银天青家地光金快黑黄乐冬雨",
			"4-婚礼进行曲-名曲-music/2_4.wav-门德尔松-婚礼进行曲乐海地舞光高黄金江爱蓝冬家",
			"5-天鹅湖-名曲-music/2_5.wav-柴可夫斯基-天鹅湖黄龙夏近日云雪雨鱼冬长光秋乐水",
			"6-蓝色多瑙河-名曲-music/2_6.wav-施特劳斯-蓝色多瑙河笑黑梦心近光鸟泪天人情金快",
			"7-卡门-名曲-music/2_7.wav-比才-卡门情冬快树舞海长秋青草龙心黄雨春家",
			"8-土耳其进行曲-名曲-music/2_8.wav-莫扎特-土耳其进行曲树黑黄光日雨爱春长情银湖",
			"9-摇篮曲-名曲-music/2_9.wav-勃拉姆斯-摇篮曲树泪云鸟梦山光家秋舞黄乐鱼近水",
			"10-卡农-名曲-music/2_10.wav-帕赫贝尔-卡农雨蓝银草乐夏近白情金冬家山长秋海",
			"11-四季-名曲-music/2_11.wav-维瓦尔第-四季爱快鸟云笑夏秋水情梦青草心天明白",
			"12-命运交响曲-名曲-music/2_12.wav-贝多芬-命运交响曲金青低风草快光雨家地乐鱼鸟",
			"13-拉德茨基进行曲-名曲-music/2_13.wav-施特劳斯-拉德茨基进行曲日海近蓝树夏龙心黄情秋",
			"14-野玫瑰-名曲-music/2_14.wav-舒伯特-野玫瑰山心树泪风笑白夏远高雨日天雪低",
			"15-匈牙利舞曲-名曲-music/2_15.wav-勃拉姆斯-匈牙利舞曲家明天乐水春云秋鱼山冬草黄",
			"16-铃儿响叮当-儿歌-music/2_16.wav-美国-铃儿响叮当银春湖树黄风海低长日梦心爱",
			"17-小星星-儿歌-music/2_17.wav-法国-小星星舞金光雪春鸟天黄龙低黑远秋水树",
			"18-两只老虎-儿歌-music/2_18.wav-法国-两只老虎夏风光日金白泪龙云树近舞鱼水",
			"19-友谊地久天长-民歌-music/2_19.wav-苏格兰-友谊地久天长蓝泪春草日光夏海爱树人湖",
			"20-苏珊娜-歌曲-music/2_20.wav-福斯特-苏珊娜龙梦舞远夏快风黑冬明雪高海春爱"
		}
	};

	/**
	 * Row g, position i is the picture of ANSWERS[g][i]; for example ANSWERS[1][3], level 4 of
	 * grade 2, pairs with img_2_4.
	 */
	private static final int[][] IMAGE_IDS = {
		{ R.drawable.img_1_1, R.drawable.img_1_2, R.drawable.img_1_3, R.drawable.img_1_4, R.drawable.img_1_5,
			R.drawable.img_1_6, R.drawable.img_1_7, R.drawable.img_1_8, R.drawable.img_1_9, R.drawable.img_1_10,
			R.drawable.img_1_11, R.drawable.img_1_12, R.drawable.img_1_13, R.drawable.img_1_14, R.drawable.img_1_15,
			R.drawable.img_1_16, R.drawable.img_1_17, R.drawable.img_1_18, R.drawable.img_1_19, R.drawable.img_1_20 },
		{ R.drawable.img_2_1, R.drawable.img_2_2, R.drawable.img_2_3, R.drawable.img_2_4, R.drawable.img_2_5,
			R.drawable.img_2_6, R.drawable.img_2_7, R.drawable.img_2_8, R.drawable.img_2_9, R.drawable.img_2_10,
			R.drawable.img_2_11, R.drawable.img_2_12, R.drawable.img_2_13, R.drawable.img_2_14, R.drawable.img_2_15,
			R.drawable.img_2_16, R.drawable.img_2_17, R.drawable.img_2_18, R.drawable.img_2_19, R.drawable.img_2_20 }
	};

	public static final int GREAD_COUNT = ANSWERS.length;

	public String[] answer;
	public int[] imageID;

	/**
	 * There is no range check: a grade outside 0 to GREAD_COUNT - 1 throws
	 * ArrayIndexOutOfBoundsException. The field refers to the shared static row, not a copy, so
	 * writing into answer changes the table for every GameData.
	 */
	public void answerIndex(int gread) {
		answer = ANSWERS[gread];
	}

	public void imageIDIndex(int gread) {
		imageID = IMAGE_IDS[gread];
	}
}
