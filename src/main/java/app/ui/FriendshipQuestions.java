/*
 * Builds the localized question and answer texts for one ten-question pack of a quiz about a named
 * friend, and holds the fixed score tables that rate each answer. The constructor reads the
 * default locale once and assembles most questions from string resources with the friend's name
 * spliced in. A switch on the language code then overwrites some of those sentences with literal
 * ones, and the constructor copies ten questions, each followed by three answer labels, into
 * answerOptions according to the pack number. Scoring is separate: the static getAnswerValue looks
 * a score up by page, question and answer index and needs no instance.
 */
package app.ui;

import android.content.Context;

import com.ralnetix.bff.bfffriendshiptest.R;

import java.util.Locale;

/**
 * The only instance state is answerOptions; the score tables and getAnswerValue are static. A
 * caller can therefore score answers without an object, but getting question text needs a Context
 * and one instance per pack and name. Nothing here ties a pack number passed to the constructor to
 * a page number passed to getAnswerValue; both simply use small integers to pick a set.
 */
public final class FriendshipQuestions {

    /**
     * Ten rows for the chosen pack, and each row holds four strings. Element 0 is the question
     * text and elements 1 to 3 are the answer labels, three of them, the same count as the columns
     * of a score row. The field is set once in the constructor and is null when questionPack is
     * outside 0 to 5. The reference is final but the arrays it points to are not, so any holder of
     * the field can still overwrite entries.
     */
    public final String[][] answerOptions;

    // Answer scores for each question pack, indexed as [question][answer]
    public static final int[][] scoresFirst = new int[][] {{10, 9, 7}, {10, 7, 5}, {7, 3, 10}, {6, 10, 8},
            {10, 8, 8}, {5, 8, 10}, {10, 9, 6}, {4, 8, 10}, {10, 9, 6}, {10, 8, 7}};

    /**
     * Same [question][answer] shape as scoresFirst: ten rows of three scores. In both tables every
     * row holds exactly one 10, so choosing the top-scored answer on all ten questions adds up to
     * 100. Choosing the lowest on each gives 7+5+3+6+8+5+6+4+6+7 = 57 for scoresFirst and
     * 7+4+7+6+4+6+5+6+6+6 = 57 here. Within this class the table is read only by case 2 of
     * getAnswerValue.
     */
    public static final int[][] scoresSecond = new int[][] {{10, 8, 7}, {4, 8, 10}, {8, 10, 7}, {9, 10, 6},
            {10, 8, 4}, {8, 6, 10}, {10, 8, 5}, {10, 6, 8}, {8, 6, 10}, {8, 6, 10}};

    /**
     * The column that holds the 10 moves from row to row: column 0 in row 0, column 1 in row 1,
     * column 2 in row 4. So the best answer is not tied to a fixed label position, and callers
     * must always go through the table rather than assume the first or last label scores highest.
     * The row minima are 5+6+5+6+6+6+6+6+5+6 = 57, the same floor as the first two tables.
     */
    public static final int[][] scoresThird = new int[][] {{10, 8, 5}, {6, 10, 8}, {8, 10, 5}, {10, 6, 8},
            {6, 8, 10}, {8, 10, 6},{10, 8, 6}, {6, 10, 9}, {8, 5, 10}, {10, 8, 6}};

    /**
     * Row 3, {7, 3, 10}, holds the single 3 in this table, so its middle answer pulls a total down
     * more than any other choice here. The row minima add up to 6+6+6+3+6+7+6+7+6+6 = 59, and the
     * maximum stays 100 because each row again has one 10. Read by case 4 of getAnswerValue.
     */
    public static final int[][] scoresFourth = new int[][] {{10, 9, 6}, {9, 10, 6}, {6, 10, 8}, {7, 3, 10},
            {10, 8, 6}, {7, 9, 10},{10, 8, 6}, {9, 10, 7}, {10, 9, 6}, {9, 10, 6}};

    /**
     * The lowest score in this table is 6, so the row minima add up to 7+6+6+6+6+6+7+7+7+6 = 64.
     * That makes 64 to 100 the narrowest possible total range of the five tables, where the others
     * start at 57 or 59. Read by case 5 of getAnswerValue.
     */
    public static final int[][] scoresFifth = new int[][] {{7, 10, 9}, {10, 8, 6}, {8, 10, 6}, {6, 8, 10},
            {10, 8, 6}, {8, 10, 6},{10, 8, 7}, {7, 9, 10}, {7, 9, 10}, {9, 10, 6}};

    /**
     * questionPack decides which ten questions reach answerOptions; 0 and 1 give the same set.
     * context supplies getString for the current locale, and friendName is pasted in as it is. A
     * null context fails with NullPointerException on the first getString call. A null friendName
     * does not fail, because Java string concatenation writes the text "null" into every question.
     * An empty name leaves two spaces where the name would be: "P1" + " " + "" + " " + "P2" gives
     * "P1  P2".
     */
    public FriendshipQuestions (int questionPack, Context context, String friendName) {

        // Read once per construction, so answerOptions keeps the language that was current at that
        // moment; after a locale change a new instance is needed to get new text. getLanguage
        // returns only the language code, without country, and that code is what both the
        // terminator test and the switch below compare against.
        String currentLanguage = Locale.getDefault().getLanguage();
        String questionTerminator;

        // contentEquals compares the characters of the code with each literal. Only "ar" and "fa"
        // change the terminator; every other code keeps the ASCII "?", whether or not the switch
        // below has a case for it.
        if (currentLanguage.contentEquals("ar") || currentLanguage.contentEquals("fa")) {
            // The Arabic question mark, which both of these languages write in place of the Latin
            // "?".
            questionTerminator = "؟";
        } else {
            // The cases below that append questionTerminator themselves, "ca" and "zu", therefore
            // always end in "?", because their language code is neither "ar" nor "fa".
            questionTerminator = "?";
        }

        // Pattern for a question stored as a single resource: the resource text, one space, the
        // name, then the terminator with no space before it. With resource text T and name Sam the
        // result is "T Sam?", or "T Sam؟" under "ar" or "fa".
        String q1 = context.getString(R.string.q1) + " " + friendName + questionTerminator;
        // Pattern for a question split around the name: part one, space, name, space, part two.
        // The second resource carries the sentence's own ending, so no terminator is added. With
        // parts P1 and P2 and the name Sam this yields "P1 Sam P2".
        String q2 = context.getString(R.string.q2p1) + " " + friendName + " " + context.getString(R.string.q2p2);
        String q3 = context.getString(R.string.q3p1) + " " + friendName + " " + context.getString(R.string.q3p2);
        // q4, q5 and q8 are not built as locals. Their rows below read the resources directly, so
        // those three questions carry no name and no language case can change them.
        String q6 = context.getString(R.string.q6p1) + " " + friendName + " " + context.getString(R.string.q6p2);
        String q7 = context.getString(R.string.q7p1) + " " + friendName + " " + context.getString(R.string.q7p2);
        String q9 = context.getString(R.string.q9) + " " + friendName + questionTerminator;
        String q10 = context.getString(R.string.q10) + " " + friendName + questionTerminator;
        String q11 = context.getString(R.string.q11p1) + " " + friendName + " " + context.getString(R.string.q11p2);
        String q12 = context.getString(R.string.q12)+ " " + friendName + questionTerminator;
        String q13 = context.getString(R.string.q13p1)+ " " + friendName + " " + context.getString(R.string.q13p2);
        String q14 = context.getString(R.string.q14p1) + " " + friendName + " " + context.getString(R.string.q14p2);
        String q15 = context.getString(R.string.q15p1) + " " + friendName + " " + context.getString(R.string.q15p2);
        String q16 = context.getString(R.string.q16p1) + " " + friendName + " " + context.getString(R.string.q16p2);
        String q17 = context.getString(R.string.q17p1) + " " + friendName + " " + context.getString(R.string.q17p2);
        String q18 = context.getString(R.string.q18p1) + " " + friendName + " " + context.getString(R.string.q18p2);
        // The only pattern that starts with the name: the name, one space, then the resource,
        // which must supply the rest of the sentence and its ending. For Sam and resource text R
        // the result is "Sam R".
        String q19 = friendName + " " + context.getString(R.string.q19);
        String q20 = context.getString(R.string.q20p1) + " " + friendName + " " + context.getString(R.string.q20p2);
        String q21 = context.getString(R.string.q21p1) + " " + friendName + " " + context.getString(R.string.q21p2);
        String q22 = context.getString(R.string.q22) + " " + friendName + questionTerminator;
        String q23 = context.getString(R.string.q23p1) + " " + friendName + " " + context.getString(R.string.q23p2);
        // Closes with the dots resource appended right after the name, with no space and no
        // terminator, so the question stays open-ended. Several language cases below also end
        // their q24 with a literal "...".
        String q24 = context.getString(R.string.q24) + " " + friendName + context.getString(R.string.dots);
        String q25 = context.getString(R.string.q25p1) + " " + friendName + " " + context.getString(R.string.q25p2);
        String q26 = context.getString(R.string.q26p1) + " " + friendName + " " + context.getString(R.string.q26p2);
        String q27 = context.getString(R.string.q27) + " " + friendName + questionTerminator;
        String q28 = context.getString(R.string.q28p1) + " " + friendName + " " + context.getString(R.string.q28p2);
        String q29 = context.getString(R.string.q29p1) + " " + friendName + " " + context.getString(R.string.q29p2);
        String q30 = context.getString(R.string.q30p1) + " " + friendName + " " + context.getString(R.string.q30p2);
        String q31 = context.getString(R.string.q31p1) + " " + friendName + " " + context.getString(R.string.q31p2);
        String q32 = context.getString(R.string.q32p1) + " " + friendName + " " + context.getString(R.string.q32p2);
        String q33 = context.getString(R.string.q33p1) + " " + friendName + " " + context.getString(R.string.q33p2);
        String q34 = context.getString(R.string.q34p1) + " " + friendName + " " + context.getString(R.string.q34p2);
        String q35 = context.getString(R.string.q35p1) + " " + friendName + " " + context.getString(R.string.q35p2);
        String q36 = context.getString(R.string.q36) + " " + friendName + questionTerminator;
        String q37 = context.getString(R.string.q37p1) + " " + friendName + " " + context.getString(R.string.q37p2);
        String q38 = context.getString(R.string.q38p1) + " " + friendName + " " + context.getString(R.string.q38p2);
        String q39 = context.getString(R.string.q39p1) + " " + friendName + " " + context.getString(R.string.q39p2);
        String q40 = context.getString(R.string.q40p1) + " " + friendName + " " + context.getString(R.string.q40p2);
        // Reads only the first half of a split resource; there is no p2 part, and the terminator
        // closes the sentence just as in the single-resource pattern.
        String q41 = context.getString(R.string.q41p1) + " " + friendName + questionTerminator;
        String q42 = context.getString(R.string.q42p1) + " " + friendName + " " + context.getString(R.string.q42p2);
        String q43 = context.getString(R.string.q43p1) + " " + friendName + " " + context.getString(R.string.q43p2);
        // Unlike the other split questions, no space goes between the name and part two. Part two
        // must therefore begin with its own separator: if it starts with ", " the result for Sam
        // is "P1 Sam, P2".
        String q44 = context.getString(R.string.q44p1) + " " + friendName + context.getString(R.string.q44p2);
        String q45 = context.getString(R.string.q45) + " " + friendName + questionTerminator;
        String q46 = context.getString(R.string.q46p1) + " " + friendName + " " + context.getString(R.string.q46p2);
        String q47 = context.getString(R.string.q47p1) + " " + friendName + " " + context.getString(R.string.q47p2);
        String q48 = context.getString(R.string.q48p1) + " " + friendName + " " + context.getString(R.string.q48p2);
        String q49 = context.getString(R.string.q49) + " " + friendName + questionTerminator;
        // At this point all 47 name-bearing questions exist, whichever pack was asked for.
        // Building them all first lets each language case below replace any of them by variable
        // name without knowing which pack will use it; afterwards only ten are copied into
        // answerOptions.
        String q50 = context.getString(R.string.q50p1) + " " + friendName + " " + context.getString(R.string.q50p2);

        // Languages where the friend's name has to sit elsewhere in the sentence
        switch (currentLanguage) {
            // Each case reassigns some questions. Any question a case does not name keeps the
            // resource-built text from above, and break stops fall-through into the next language.
            // In this case seven sentences place the name mid-sentence, and q24 ends with a
            // literal "..." instead of the dots resource.
            case "af":
                q1 = "Wanneer laas het jy met " + friendName + " gepraat?";
                q9 = "Is daar 'n geheim wat u nog nooit vir " + friendName + " gesê het nie?";
                q10 = "Hoe sou u u vriendskap met " + friendName + " beskryf?";
                q24 = "As u 'n vriendin van " + friendName + " ontmoet...";
                q36 = "Het jy al ooit " + friendName + " doelbewus vermy?";
                q41 = "Het u al 'n boodskap van " + friendName + " geïgnoreer?";
                q49 = "Neem u en " + friendName + " baie reise saam?";
                break;
            // 26 questions are rewritten. Most attach a case ending such as "nın", "'ya" or "dan"
            // directly to the name with no space between them, so name and ending read as one
            // word; for the name Sam, q22 begins "Samnı". This only reads well when the name's
            // last sound fits the chosen ending, because the ending is fixed text.
            case "az":
                q1 = friendName + " ilə son dəfə nə vaxt danışdın?";
                q9 = "Heç " + friendName + "’ya demədiyiniz bir sirr varmı?";
                q10 = friendName + " ilə dostluğunuzu necə izah edərdiniz?";
                q11 = friendName + "nın hansı içkini daha çox sevdiyini bilirsinizmi?";
                q12 = friendName + "'ya etibarırsınız?";
                q13 = "Həmişə " + friendName + "nı necə güldürəcəyini bilirsinizmi?";
                q14 = friendName + "nın baxmadan hansı rəngli gözlərə sahib olduğunu bilirsinizmi?";
                q16 = "Bəzən etmək istəmədiyiniz işləri görmək üçün " + friendName + "nın təzyiqini hiss edirsiniz?";
                q20 = friendName + "nın gülməli olduğunu düşünürsən?";
                q21 = friendName + "'ya telefon şifrənizi verərdinizmi?";
                q22 = friendName + "nı nə vaxtdan tanıyırsınız?";
                q24 = friendName + "nın bir dostu ilə ilk dəfə tanışsan, nə baş verir?";
                q25 = friendName + "nın sənə nə vaxt ehtiyacı olduğunu həmişə bilirsinizmi?";
                q27 = "Heç " + friendName + "nı qısqanırsan?";
                q28 = friendName + "nın hansı filmi daha çox bəyəndiyini bilirsinizmi?";
                q30 = "Heç " + friendName + "nın telefon zəngini görməməzliyə vurmusan?";
                q33 = friendName + "nın hansı aktyor və ya aktrisanı ən çox bəyəndiyini bilirsinizmi?";
                q35 = "Heç " + friendName + "nın sənsiz digər dostları ilə vaxt keçirməsinə qısqanc aparırsan?";
                q36 = "Heç vaxt bilərəkdən " + friendName + "dan çəkinmisiniz?";
                q37 = "Onlara baxanda " + friendName + "nın nə düşündüyünü deyə bilərsənmi?";
                q41 = "Heç " + friendName + "nın bir mesajını görməməzliyə vurmusan?";
                q45 = friendName + " ilə nə qədər vaxt keçirirsiniz?";
                q46 = friendName + "nın hansı yeməyi daha çox sevdiyini bilirsinizmi?";
                q47 = "Kədərləndiyiniz zaman " + friendName + "'ya arxalana bilərsinizmi?";
                q49 = "Heç " + friendName + " ilə səyahət etmisinizmi?";
                q50 = friendName + "nın indiyə qədər etdiyi ən çılğın işi bilirsinizmi?";
                break;
            case "bn":
                q1 = "\u09b6\u09c7\u09b7\u09ac\u09be\u09b0 \u0995\u0996\u09a8 " + friendName + "\u09b0 \u09b8\u09be\u09a5\u09c7 \u0995\u09a5\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7?";
                q7 = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf " + friendName + "\u09b0 \u09b8\u09be\u09a5\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af \u09ac\u09a8\u09cd\u09a7\u09c1\u09a6\u09c7\u09b0 \u099a\u09c7\u09af\u09bc\u09c7 \u09ac\u09c7\u09b6\u09bf \u09b8\u09ae\u09af\u09bc \u09ac\u09cd\u09af\u09af\u09bc \u0995\u09b0\u09c7\u09a8?";
                q9 = "\u098f\u09ae\u09a8 \u0995\u09cb\u09a8\u0993 \u0997\u09cb\u09aa\u09a8 \u0995\u09a5\u09be \u0986\u099b\u09c7 \u09af\u09be \u0986\u09aa\u09a8\u09bf " + friendName + " \u0995\u09c7 \u0995\u0996\u09a8\u0993 \u09ac\u09b2\u09c7\u09a8\u09a8\u09bf?";
                q10 = friendName + "\u09b0 \u09b8\u09be\u09a5\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09a8\u09cd\u09a7\u09c1\u09a4\u09cd\u09ac\u0995\u09c7 \u0995\u09c0\u09ad\u09be\u09ac\u09c7 \u09ac\u09b0\u09cd\u09a3\u09a8\u09be \u0995\u09b0\u09ac\u09c7\u09a8";
                q12 = "\u09a4\u09c1\u09ae\u09bf \u0995\u09bf " + friendName + "\u0986\u09b8\u09cd\u09a5\u09be \u0995\u09b0?";
                q14 = "\u09a8\u09be \u09a4\u09be\u0995\u09bf\u09af\u09bc\u09c7, \u0986\u09aa\u09a8\u09bf \u0995\u09bf " + friendName + "\u09b0 \u099a\u09cb\u0996\u09c7\u09b0 \u09b0\u0999 \u099c\u09be\u09a8\u09c7\u09a8?";
                q21 = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf " + friendName + " \u0995\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ab\u09cb\u09a8\u09c7\u09b0 \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09a6\u09c7\u09ac\u09c7\u09a8?";
                q22 = "\u09a4\u09c1\u09ae\u09bf \u0995\u09a4\u09a6\u09bf\u09a8 \u09a7\u09b0\u09c7 " + friendName + " \u099a\u09c7\u09a8\u09c7?";
                q24 = "\u0986\u09aa\u09a8\u09bf \u09af\u0996\u09a8 " + friendName + "\u09b0 \u09ac\u09a8\u09cd\u09a7\u09c1\u09b0 \u09b8\u09be\u09a5\u09c7 \u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09a6\u09c7\u0996\u09be \u0995\u09b0\u09ac\u09c7\u09a8, \u0995\u09c0\u09ad\u09be\u09ac\u09c7 \u09af\u09be\u09af\u09bc?";
                q27 = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u0995\u0996\u09a8\u0993 " + friendName + " \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7  \u0988\u09b0\u09cd\u09b7\u09be\u09a8\u09cd\u09ac\u09bf\u09a4 \u0995\u09b0\u09c7\u099b\u09c7\u09a8?";
                q36 = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u0995\u0996\u09a8\u0993 " + friendName + " \u0989\u09a6\u09cd\u09a6\u09c7\u09b6\u09cd\u09af\u09ae\u09c2\u09b2\u0995\u09ad\u09be\u09ac\u09c7 \u098f\u09a1\u09bc\u09be\u09a8\u09cb \u09b9\u09af\u09bc\u09c7\u099b\u09c7?";
                q40 = "\u0986\u09aa\u09a8\u09bf " + friendName + "\u09b0 \u09b8\u09ae\u09b8\u09cd\u09a4 \u09b0\u09b9\u09b8\u09cd\u09af \u099c\u09be\u09a8\u09c7\u09a8?";
                q41 = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u0995\u0996\u09a8\u0993 " + friendName + "\u09b0 \u0995\u09cb\u09a8\u0993 \u09ac\u09be\u09b0\u09cd\u09a4\u09be \u0989\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c7\u099b\u09c7\u09a8?";
                q45 = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf " + friendName + " \u09aa\u09cd\u09b0\u09be\u09af\u09bc\u0987 \u09a6\u09c7\u0996\u09c7\u09a8?";
                q47 = "\u0986\u09aa\u09a8\u09bf \u09af\u0996\u09a8 \u09ac\u09bf\u09b0\u0995\u09cd\u09a4 \u09ac\u09cb\u09a7 \u0995\u09b0\u099b\u09c7\u09a8 \u09a4\u0996\u09a8 \u0995\u09bf " + friendName + "\u09b0 \u0989\u09aa\u09b0 \u09a8\u09bf\u09b0\u09cd\u09ad\u09b0 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8?";
                q49 = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u0995\u0996\u09a8\u0993 " + friendName + "\u09b0 \u09b8\u09be\u09a5\u09c7 \u09ad\u09cd\u09b0\u09ae\u09a3 \u0995\u09b0\u09c7\u099b\u09c7\u09a8?";
                break;
            // Many sentences put the elided article "l’" directly before the name with no space,
            // so the name Sam gives "l’Sam". Some lines use the straight "'" instead of the
            // typographic apostrophe. Lines that end with questionTerminator get "?", as shown at
            // the terminator check.
            case "ca":
                q1 = "Quan vau parlar per última vegada amb l’" + friendName + questionTerminator;
                q2 = "Intenta l’" + friendName + " fer-te sentir millor quan estàs trist?";
                q3 = "Creus que l’" + friendName + " parla malament de tu quan no hi estàs?";
                q7 = "Quedes més amb l’" + friendName + " que amb els teus altres amics?";
                q9 = "Hi ha algun secret que mai no hagis explicat a l’" + friendName + questionTerminator;
                q11 = "Saps quina beguda li agrada més a l’" + friendName + questionTerminator;
                q12 = "Confieu en l’" + friendName + questionTerminator;
                q13 = "Sempre saps fer riure a l’" + friendName + questionTerminator;
                q14 = "Sense mirar, sabeu quin color té els ulls de l’" + friendName + questionTerminator;
                q15 = "Alguna vegada t’ha deixat fora l’" + friendName + " quan feien plans amb altres amics?";
                q16 = "Alguna vegada us sentiu pressionat per l’" + friendName + " perquè faci coses que no voleu fer?";
                q17 = "Com creus que et tracta l’" + friendName + questionTerminator;
                q19 = "L'" + friendName + " celebra el seu aniversari, què li compres?";
                q20 = "Creus que l’" + friendName + " és una persona divertida?";
                q22 = "Des de quan coneix l'" + friendName + questionTerminator;
                q24 = "Què passa quan coneixes una amiga d’" + friendName + " per primera vegada?";
                q25 = "Saps sempre quan l’" + friendName + " et necessita?";
                q26 = "Si l'" + friendName + " es tatués, saps què aconseguirien?";
                q27 = "Alguna vegada teniu enveja d’" + friendName + questionTerminator;
                q28 = "Saps quina pel·lícula més li agrada a l’" + friendName + questionTerminator;
                q30 = "Heu ignorat alguna vegada una trucada d'" + friendName + " a propòsit?";
                q31 = "T’ha fet vergonya alguna vegada per " + friendName + questionTerminator;
                q33 = "Sabeu què li agrada més a l’estrella de cinema " + friendName + questionTerminator;
                q34 = "Amb quina freqüència l’" + friendName + " visita casa teva?";
                q35 = "Alguna vegada t’enveges que l’" + friendName + " passi temps amb els seus altres amics sense tu?";
                q36 = "Alguna vegada heu evitat deliberadament l'" + friendName + questionTerminator;
                q37 = "Sabeu en què està pensant l’" + friendName + " només mirant-los?";
                q38 = "A vosaltres i a l’" + friendName + " us agrada el mateix tipus de música?";
                q40 = "L’" + friendName + " t’ha explicat tots els seus secrets?";
                q41 = "Heu ignorat mai un missatge d’" + friendName + questionTerminator;
                q44 = "Sents xafarderies sobre l’" + friendName + ", què fas després?";
                q45 = "Amb quina freqüència veieu l'" + friendName + questionTerminator;
                q46 = "Saps quins aliments li agraden més a l’" + friendName + questionTerminator;
                q47 = "L’" + friendName + " us consola quan us sentiu trist?";
                q49 = "Heu fet alguna vegada un viatge amb l’" + friendName + questionTerminator;
                break;
            // Only q9 is rewritten; every other question in this language keeps the resource-built
            // form.
            case "cs": //CZ
                q9 = "Existuje nějaké tajemství, které jsi " + friendName + " nikdy neřekl?";
                break;
            // Eight questions move the name into the middle of the sentence, after a preposition
            // or as an object. q24 ends with a literal "..." instead of the dots resource, giving
            // the same open-ended shape as the default.
            case "de": //DE
                q1 = "Wann hast du das letzte Mal mit " + friendName + " gesprochen?";
                q9 = "Gibt es ein Geheimnis, das du " + friendName + " nie erzählt hast?";
                q10 = "Wie würdest du deine Freundschaft mit " + friendName + " beschreiben?";
                q22 = "Wie lange kennst du " + friendName + " schon?";
                q24 = "Wenn du eine Freundin von " + friendName + " triffst...";
                q36 = "Hast du " + friendName + " jemals absichtlich gemieden?";
                q41 = "Hast du jemals eine nachricht von "+ friendName + " ignoriert?";
                q49 = "Gehen sie und " + friendName + " jemals zusammen auf reisen?";
                break;
            // Case endings such as "ga", "le", "l", "st" and "t" are appended straight to the
            // name, so for the name Sam q1 contains "Samga". q7 is assigned after q10 here; order
            // inside a case has no effect because each line sets a different variable.
            case "et": //ET
                q1 = "Millal sa " + friendName + "ga viimati rääkisid?";
                q9 = "Kas on saladus, mida te pole " + friendName + "le kunagi öelnud?";
                q10 = "Kuidas kirjeldaksite oma sõprust " + friendName + "ga?";
                q7 = "Kas veedate " + friendName + "ga rohkem aega kui teised sõbrad?";
                q11 = "Kas teate, mis jook " + friendName + "le kõige rohkem meeldib?";
                q12 = "Kas usaldate " + friendName + "?";
                q14 = "Kas teate, mis värvi silmad on " + friendName + "l ilma vaatamata?";
                q21 = "Kas annaksite " + friendName + "le oma telefoni parooli?";
                q22 = "Kui kaua te " + friendName + "ga tuttav olete?";
                q24 = "Sa kohtute " + friendName + " sõbraga esimest korda, mis juhtub?";
                q27 = "Kas olete kunagi " + friendName + " peale kade?";
                q28 = "Kas teate, mis film " + friendName + "le kõige rohkem meeldib?";
                q33 = "Kas teate, mis filmitäht " + friendName + "le kõige rohkem meeldib?";
                q36 = "Kas olete kunagi tahtlikult " + friendName + "st hoidunud?";
                q38 = "Kas teile ja " + friendName + "le meeldib sama tüüpi muusika?";
                q41 = "Kas olete kunagi ignoreerinud " + friendName + " sõnumit?";
                q43 = "Kas teil ja " + friendName + "l on palju ühiseid hobisid või huvisid?";
                q44 = "Kuulete " + friendName + "st kuulujutte, mida teete edasi?";
                q45 = "Kui tihti te " + friendName + "t näete?";
                q46 = "Kas teate, milline toit " + friendName + "le kõige rohkem meeldib?";
                q49 = "Kas olete kunagi " + friendName + "ga reisi teinud?";
                break;
            case "fa":
                q1 = " \u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0631 \u06a9\u06cc \u0628\u0627 " + friendName + " \u0635\u062d\u0628\u062a \u06a9\u0631\u062f\u06cc\u062f\u061f";
                q9 = " \u0622\u06cc\u0627 \u0631\u0627\u0632\u06cc \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f \u06a9\u0647 \u0634\u0645\u0627 \u0647\u0631\u06af\u0632 \u0628\u0647 " + friendName + " \u0646\u06af\u0641\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f\u061f";
                q10 = "\u062f\u0648\u0633\u062a\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0627 " + friendName + " \u0686\u06af\u0648\u0646\u0647 \u062a\u0648\u0635\u06cc\u0641 \u0645\u06cc \u06a9\u0646\u06cc\u062f\u061f";
                q12 = "\u0628\u0647 " + friendName + " \u0627\u0639\u062a\u0645\u0627\u062f \u062f\u0627\u0631\u06cc\u061f";
                q22 = "\u0627\u0632 \u0686\u0647 \u0632\u0645\u0627\u0646\u06cc " + friendName + " \u0631\u0627 \u0645\u06cc \u0634\u0646\u0627\u062e\u062a\u06cc\u062f\u061f";
                q24 = "\u0648\u0642\u062a\u06cc \u0628\u0627 \u06cc\u06a9\u06cc \u0627\u0632 \u062f\u0648\u0633\u062a\u0627\u0646 " + friendName + " \u0645\u0644\u0627\u0642\u0627\u062a \u0645\u06cc \u06a9\u0646\u06cc\u062f...";
                q27 = "\u0622\u06cc\u0627 \u0647\u0631\u06af\u0632 \u0628\u0647 " + friendName + " \u062d\u0633\u0627\u062f\u062a \u0645\u06cc \u0648\u0631\u0632\u06cc\u062f\u061f";
                q36 = "\u0622\u06cc\u0627 \u062a\u0627 \u0628\u0647 \u062d\u0627\u0644 \u0628\u0647 \u0639\u0645\u062f \u0627\u0632 " + friendName + " \u0627\u062c\u062a\u0646\u0627\u0628 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u061f";
                q41 = "\u0622\u06cc\u0627 \u062a\u0627\u06a9\u0646\u0648\u0646 \u067e\u06cc\u0627\u0645\u06cc \u0627\u0632 " + friendName + " \u0631\u0627 \u0646\u0627\u062f\u06cc\u062f\u0647 \u06af\u0631\u0641\u062a\u0647 \u0627\u06cc\u062f\u061f";
                q45 = friendName + " \u0631\u0627 \u0686\u0642\u062f\u0631 \u0645\u0646\u0638\u0645 \u0645\u06cc \u0628\u06cc\u0646\u06cc\u062f\u061f";
                q49 = "\u0622\u06cc\u0627 \u062a\u0627 \u0628\u0647 \u062d\u0627\u0644 \u0628\u0627 " + friendName + " \u0633\u0641\u0631 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u061f";
                break;
            // Only q15 and q29 are rewritten, both to open with the name; everything else in this
            // language comes from the resource-built forms.
            case "fr": //FR
                q15 = friendName + " vous a-t-elle déjà exclu auparavant?";
                q29 = friendName + " vous a-t-elle déjà laissé tomber en ne tenant pas sa promesse?";
                break;
            case "hi":
                q1 = "\u0906\u092a\u0928\u0947 \u0906\u0916\u093f\u0930\u0940 \u092c\u093e\u0930 " + friendName + " \u0938\u0947 \u0915\u092c \u092c\u093e\u0924 \u0915\u0940 \u0925\u0940?";
                q9 = "\u0915\u094d\u092f\u093e \u0915\u094b\u0908 \u0930\u0939\u0938\u094d\u092f \u0939\u0948 \u091c\u094b \u0906\u092a\u0928\u0947 " + friendName + " \u0915\u094b \u0915\u092d\u0940 \u0928\u0939\u0940\u0902 \u092c\u0924\u093e\u092f\u093e \u0939\u0948?";
                q10 = "\u0906\u092a " + friendName + " \u0915\u0947 \u0938\u093e\u0925 \u0905\u092a\u0928\u0940 \u0926\u094b\u0938\u094d\u0924\u0940 \u0915\u093e \u0935\u0930\u094d\u0923\u0928 \u0915\u0948\u0938\u0947 \u0915\u0930\u0947\u0902\u0917\u0947?";
                q12 = "\u0915\u094d\u092f\u093e \u0906\u092a\u0915\u094b " + friendName + " \u092a\u0930 \u092d\u0930\u094b\u0938\u093e \u0939\u0948?";
                q22 = friendName + " \u0915\u094b \u0906\u092a \u0915\u092c \u0938\u0947 \u091c\u093e\u0928\u0924\u0947 \u0939\u0948\u0902?";
                q24 = "\u091c\u092c \u0906\u092a " + friendName + " \u0915\u0947 \u090f\u0915 \u0926\u094b\u0938\u094d\u0924 \u0938\u0947 \u092e\u093f\u0932\u0924\u0947 \u0939\u0948\u0902...";
                q27 = "\u0915\u094d\u092f\u093e \u0906\u092a\u0915\u094b \u0915\u092d\u0940 " + friendName + " \u0938\u0947 \u091c\u0932\u0928 \u0939\u094b\u0924\u0940 \u0939\u0948?";
                q36 = "\u0915\u094d\u092f\u093e \u0906\u092a\u0928\u0947 \u0915\u092d\u0940 \u091c\u093e\u0928\u092c\u0942\u091d\u0915\u0930 " + friendName + " \u0938\u0947 \u092a\u0930\u0939\u0947\u091c \u0915\u093f\u092f\u093e \u0939\u0948?";
                q41 = "\u0915\u094d\u092f\u093e \u0906\u092a\u0928\u0947 \u0915\u092d\u0940 " + friendName + " \u0915\u0947 \u0915\u093f\u0938\u0940 \u0938\u0902\u0926\u0947\u0936 \u0915\u094b \u0905\u0928\u0926\u0947\u0916\u093e \u0915\u093f\u092f\u093e \u0939\u0948?";
                q45 = friendName + " \u0915\u094b \u0906\u092a \u0915\u093f\u0924\u0928\u0940 \u092c\u093e\u0930 \u0926\u0947\u0916\u0924\u0947 \u0939\u0948\u0902?";
                q49 = "\u0915\u094d\u092f\u093e \u0906\u092a\u0928\u0947 \u0915\u092d\u0940 " + friendName + " \u0915\u0947 \u0938\u093e\u0925 \u092f\u093e\u0924\u094d\u0930\u093e \u0915\u0940 \u0939\u0948?";
                break;
            // All six rewritten questions end with the name followed directly by "?", with no
            // terminator variable involved. Only the exact code "in" reaches this case.
            case "in": //ID
                q11 = "Apakah Anda tahu minuman apa yang paling disukai " + friendName + "?";
                q14 = "Tanpa melihat, tahukah Anda apa warna mata yang dimiliki " + friendName + "?";
                q28 = "Apakah Anda tahu film apa yang paling disukai " + friendName + "?";
                q33 = "Apakah Anda tahu aktor atau aktris yang paling disukai " + friendName + "?";
                q46 = "Apakah Anda tahu makanan apa yang paling disukai " + friendName + "?";
                q50 = "Apakah Anda tahu hal paling gila yang pernah dilakukan " + friendName + "?";
                break;
            // Four questions, q2, q15, q29 and q47, are rewritten to open with the name.
            case "it": //IT
                q2 = friendName + " cerca di farti sentire meglio quando sei triste?";
                q15 = friendName + " ti ha mai escluso prima?";
                q29 = friendName + " ti ha mai deluso non mantenendo la promessa?";
                q47 = friendName + " è lì per te quando hai bisogno di rallegrare?";
                break;
            // 27 sentences, all written as escapes. Where an escape follows the name with no
            // space, those characters attach to the name as one word. Several sentences start with
            // the name and a space instead.
            case "kn":
                q1 = "\u0ca8\u0cc0\u0cb5\u0cc1 \u0c95\u0cca\u0ca8\u0cc6\u0caf \u0cac\u0cbe\u0cb0\u0cbf\u0c97\u0cc6 " + friendName + " \u0c85\u0cb5\u0cb0\u0cca\u0c82\u0ca6\u0cbf\u0c97\u0cc6 \u0caf\u0cbe\u0cb5\u0cbe\u0c97 \u0cae\u0cbe\u0ca4\u0ca8\u0cbe\u0ca1\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbf?";
                q6 = friendName + " \u0c87\u0ca6\u0cc0\u0c97 \u0ca8\u0cbf\u0cae\u0ccd\u0cae\u0cca\u0c82\u0ca6\u0cbf\u0c97\u0cc6 \u0c87\u0cb0\u0cac\u0cc7\u0c95\u0cc6\u0c82\u0ca6\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0cac\u0caf\u0cb8\u0cc1\u0cb5\u0cbf\u0cb0\u0cbe?";
                q9 = "\u0ca8\u0cc0\u0cb5\u0cc1 " + friendName + "\u0c97\u0cc6 \u0cb9\u0cc7\u0cb3\u0ca6 \u0cb0\u0cb9\u0cb8\u0ccd\u0caf\u0cb5\u0cbf\u0ca6\u0cc6\u0caf\u0cc7?";
                q10 = friendName + " \u0c85\u0cb5\u0cb0\u0cca\u0c82\u0ca6\u0cbf\u0c97\u0cbf\u0ca8 \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cb8\u0ccd\u0ca8\u0cc7\u0cb9\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0cb9\u0cc7\u0c97\u0cc6 \u0cb5\u0cbf\u0cb5\u0cb0\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cc0\u0cb0\u0cbf?";
                q11 = friendName + " \u0caf\u0cbe\u0cb5 \u0caa\u0cbe\u0ca8\u0cc0\u0caf\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0cb9\u0cc6\u0c9a\u0ccd\u0c9a\u0cc1 \u0c87\u0cb7\u0ccd\u0c9f\u0caa\u0ca1\u0cc1\u0ca4\u0ccd\u0ca4\u0cbe\u0cb0\u0cc6\u0c82\u0ca6\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0ca4\u0cbf\u0cb3\u0cbf\u0ca6\u0cbf\u0ca6\u0cc6\u0caf\u0cc7?";
                q12 = "\u0ca8\u0cc0\u0cb5\u0cc1 " + friendName + "\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0c82\u0cac\u0cc1\u0ca4\u0ccd\u0ca4\u0cc0\u0cb0\u0cbe?";
                q13 = friendName + " \u0ca8\u0c97\u0cc1\u0cb5\u0c82\u0ca4\u0cc6 \u0cae\u0cbe\u0ca1\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0ca4\u0cbf\u0cb3\u0cbf\u0ca6\u0cbf\u0ca6\u0cc6\u0caf\u0cc7?";
                q17 = friendName + " \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb9\u0cc7\u0c97\u0cc6 \u0c9a\u0cbf\u0c95\u0cbf\u0ca4\u0ccd\u0cb8\u0cc6 \u0ca8\u0cc0\u0ca1\u0cc1\u0ca4\u0ccd\u0ca4\u0cbe\u0cb0\u0cc6?";
                q20 = friendName + " \u0ca4\u0cae\u0cbe\u0cb7\u0cc6 \u0c8e\u0c82\u0ca6\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0cad\u0cbe\u0cb5\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cc0\u0cb0\u0cbe?";
                q22 = friendName + "\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0c8e\u0cb7\u0ccd\u0c9f\u0cc1 \u0ca6\u0cbf\u0ca8 \u0ca4\u0cbf\u0cb3\u0cbf\u0ca6\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbf?";
                q24 = "\u0ca8\u0cc0\u0cb5\u0cc1 " + friendName + "\u0cb3 \u0cb8\u0ccd\u0ca8\u0cc7\u0cb9\u0cbf\u0ca4\u0ca8\u0ca8\u0ccd\u0ca8\u0cc1 \u0cad\u0cc7\u0c9f\u0cbf\u0caf\u0cbe\u0ca6\u0cbe\u0c97...";
                q25 = friendName + " \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0caf\u0cbe\u0cb5\u0cbe\u0c97 \u0cac\u0cc7\u0c95\u0cc1 \u0c8e\u0c82\u0ca6\u0cc1 \u0cb9\u0cc7\u0cb3\u0cac\u0cb2\u0ccd\u0cb2\u0cbf\u0cb0\u0cbe?";
                q26 = friendName + " \u0cb9\u0c9a\u0ccd\u0c9a\u0cc6 \u0caa\u0ca1\u0cc6\u0caf\u0cc1\u0cb5 \u0cac\u0c97\u0ccd\u0c97\u0cc6 \u0caf\u0ccb\u0c9a\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0ccd\u0ca6\u0cb0\u0cc6, \u0c85\u0cb5\u0cb0\u0cc1 \u0c8f\u0ca8\u0cc1 \u0caa\u0ca1\u0cc6\u0caf\u0cc1\u0ca4\u0ccd\u0ca4\u0cbe\u0cb0\u0cc6\u0c82\u0ca6\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0ca4\u0cbf\u0cb3\u0cbf\u0ca6\u0cbf\u0ca6\u0cc6\u0caf\u0cc7?";
                q27 = "\u0ca8\u0cc0\u0cb5\u0cc1 \u0c8e\u0c82\u0ca6\u0cbe\u0ca6\u0cb0\u0cc2 " + friendName + " \u0cac\u0c97\u0ccd\u0c97\u0cc6 \u0c85\u0cb8\u0cc2\u0caf\u0cc6 \u0cb9\u0cca\u0c82\u0ca6\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbe?";
                q28 = friendName + " \u0caf\u0cbe\u0cb5 \u0c9a\u0cb2\u0ca8\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0cb9\u0cc6\u0c9a\u0ccd\u0c9a\u0cc1 \u0c87\u0cb7\u0ccd\u0c9f\u0caa\u0ca1\u0cc1\u0ca4\u0ccd\u0ca4\u0cbe\u0cb0\u0cc6\u0c82\u0ca6\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0ca4\u0cbf\u0cb3\u0cbf\u0ca6\u0cbf\u0ca6\u0cc6\u0caf\u0cc7?";
                q31 = friendName + " \u0c8e\u0c82\u0ca6\u0cbe\u0ca6\u0cb0\u0cc2 \u0ca8\u0cbf\u0cae\u0ccd\u0cae\u0ca8\u0ccd\u0ca8\u0cc1 \u0cae\u0cc1\u0c9c\u0cc1\u0c97\u0cb0\u0c95\u0ccd\u0c95\u0cc0\u0ca1\u0cc1 \u0cae\u0cbe\u0ca1\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbe?";
                q32 = friendName + " \u0caf\u0cbe\u0cb5\u0cbe\u0c97 \u0cb8\u0cc1\u0cb3\u0ccd\u0cb3\u0cc1 \u0cb9\u0cc7\u0cb3\u0cc1\u0ca4\u0ccd\u0ca4\u0cbe\u0cb3\u0cc6 \u0c8e\u0c82\u0ca6\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0caf\u0cbe\u0cb5\u0cbe\u0c97\u0cb2\u0cc2 \u0cb9\u0cc7\u0cb3\u0cac\u0cb2\u0ccd\u0cb2\u0cbf\u0cb0\u0cbe?";
                q34 = friendName + " \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cae\u0ca8\u0cc6\u0c97\u0cc6 \u0c8e\u0cb7\u0ccd\u0c9f\u0cc1 \u0cac\u0cbe\u0cb0\u0cbf \u0cad\u0cc7\u0c9f\u0cbf \u0ca8\u0cc0\u0ca1\u0cc1\u0ca4\u0ccd\u0ca4\u0cbe\u0cb0\u0cc6?";
                q36 = "\u0ca8\u0cc0\u0cb5\u0cc1 \u0c8e\u0c82\u0ca6\u0cbe\u0ca6\u0cb0\u0cc2 \u0c89\u0ca6\u0ccd\u0ca6\u0cc7\u0cb6\u0caa\u0cc2\u0cb0\u0ccd\u0cb5\u0c95\u0cb5\u0cbe\u0c97\u0cbf " + friendName + "\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca4\u0caa\u0ccd\u0caa\u0cbf\u0cb8\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbe?";
                q37 = friendName + " \u0c85\u0cb5\u0cb0\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0ccb\u0ca1\u0cc1\u0cb5\u0cc1\u0ca6\u0cb0 \u0cae\u0cc2\u0cb2\u0c95 \u0c8f\u0ca8\u0cc1 \u0caf\u0ccb\u0c9a\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cbe\u0cb3\u0cc6\u0c82\u0ca6\u0cc1 \u0cb9\u0cc7\u0cb3\u0cac\u0cb2\u0ccd\u0cb2\u0cbf\u0cb0\u0cbe?";
                q40 = friendName + " \u0c85\u0cb5\u0cb0 \u0c8e\u0cb2\u0ccd\u0cb2\u0cbe \u0cb0\u0cb9\u0cb8\u0ccd\u0caf\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb9\u0cc7\u0cb3\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbe?";
                q41 = friendName + "\u0c85\u0cb5\u0cb0 \u0cb8\u0c82\u0ca6\u0cc7\u0cb6\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0c8e\u0c82\u0ca6\u0cbe\u0ca6\u0cb0\u0cc2 \u0ca8\u0cbf\u0cb0\u0ccd\u0cb2\u0c95\u0ccd\u0cb7\u0cbf\u0cb8\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbe?";
                q42 = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cac\u0c97\u0ccd\u0c97\u0cc6 " + friendName + "\u0c97\u0cc6 \u0c8e\u0cb7\u0ccd\u0c9f\u0cc1 \u0c97\u0cca\u0ca4\u0ccd\u0ca4\u0cc1 ?";
                q45 = "\u0ca8\u0cc0\u0cb5\u0cc1 " + friendName + "\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0c8e\u0cb7\u0ccd\u0c9f\u0cc1 \u0cac\u0cbe\u0cb0\u0cbf \u0ca8\u0ccb\u0ca1\u0cc1\u0ca4\u0ccd\u0ca4\u0cc0\u0cb0\u0cbf?";
                q46 = friendName + " \u0caf\u0cbe\u0cb5 \u0c86\u0cb9\u0cbe\u0cb0\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0cb9\u0cc6\u0c9a\u0ccd\u0c9a\u0cc1 \u0c87\u0cb7\u0ccd\u0c9f\u0caa\u0ca1\u0cc1\u0ca4\u0ccd\u0ca4\u0cbe\u0cb0\u0cc6\u0c82\u0ca6\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0ca4\u0cbf\u0cb3\u0cbf\u0ca6\u0cbf\u0ca6\u0cc6\u0caf\u0cc7?";
                q49 = "\u0ca8\u0cc0\u0cb5\u0cc1 \u0c8e\u0c82\u0ca6\u0cbe\u0ca6\u0cb0\u0cc2 " + friendName + "\u0c85\u0cb5\u0cb0\u0cca\u0c82\u0ca6\u0cbf\u0c97\u0cc6 \u0caa\u0ccd\u0cb0\u0caf\u0cbe\u0ca3\u0cbf\u0cb8\u0cbf\u0ca6\u0ccd\u0ca6\u0cc0\u0cb0\u0cbe?";
                q50 = friendName + " \u0c87\u0ca6\u0cc1\u0cb5\u0cb0\u0cc6\u0c97\u0cc6 \u0cae\u0cbe\u0ca1\u0cbf\u0ca6 \u0c95\u0ccd\u0cb0\u0cc7\u0c9c\u0cbf\u0cb8\u0ccd\u0c9f\u0ccd \u0ca5\u0cbf\u0c82\u0c95\u0ccd \u0c8f\u0ca8\u0cc1 \u0c8e\u0c82\u0ca6\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0ca4\u0cbf\u0cb3\u0cbf\u0ca6\u0cbf\u0ca6\u0cc6\u0caf\u0cc7?";
                break;
            // 29 questions; most open with the name, a space, then the rest of the sentence. q1,
            // q12 and q41 put text before the name, and q24 has no closing "?".
            case "ko": //KO
                q1 = "언제 마지막으로 " + friendName + " 와 이야기 했습니까?";
                q9 = friendName +" 에게 말한 적이없는 비밀이 있습니까?";
                q10 = friendName +" 와의 우정을 어떻게 설명 하시겠습니까?";
                q12 = "당신은 " + friendName + " 를 믿습니까?";
                q13 = friendName +" 를 웃게 만드는 방법을 항상 알고 있습니까?";
                q16 = friendName +" 는 당신이 원하지 않는 일을하도록 압력을 가한 적이 있습니까?";
                q17 = friendName +" 는 당신을 어떻게 대합니까?";
                q20 = friendName +" 가 재밌다고 생각합니까?";
                q21 = friendName +" 에 휴대 전화 비밀번호를 제공 하시겠습니까?";
                q22 = friendName + " 를 얼마나 알고 지냈습니까?";
                q23 = friendName +" 는 당신을 얼마나 잘 응원합니까?";
                q24 = friendName +" 의 친구를 만날 때";
                q25 = friendName +" 가 언제 필요할지 알 수 있습니까?";
                q26 = friendName +" 가 문신을했다면 그게 뭔지 아십니까?";
                q27 = friendName +" 를 질투 한 적이 있습니까?";
                q28 = friendName +" 가 가장 좋아하는 영화를 알고 있습니까?";
                q32 = friendName +" 가 언제 거짓말하고 있는지 알 수 있습니까?";
                q34 = friendName +" 는 집에서 얼마나 자주 방문합니까?";
                q35 = friendName +" 가 당신없이 다른 친구들과 시간을 보낼 때 질투합니까?";
                q36 = friendName +" 를 의도적으로 피한 적이 있습니까?";
                q40 = friendName +" 가 당신에게 모든 비밀을 말했다고 생각하십니까?";
                q41 = "과거에 " + friendName +" 의 메시지를 무시한 적이 있습니까?";
                q42 = friendName +" 는 당신에 대해 얼마나 알고 있습니까?";
                q44 = friendName +" 에 대한 험담을 듣고 다음에 무엇을합니까?";
                q45 = friendName +" 를 얼마나 자주 보십니까?";
                q46 = friendName +" 가 가장 좋아하는 음식을 알고 있습니까?";
                q48 = friendName +" 가 당신의 우정을 어떻게 묘사 할 것이라고 생각하십니까?";
                q49 = friendName +" 와 여행을 가본 적이 있습니까?";
                q50 = friendName +" 가 해낸 가장 미친 일을 알고 있습니까?";
                break;
            // Rewrites q14, q24 and q41, the same three questions as the next case. q14 ends with
            // the name followed by "?", and q24 ends in "...".
            case "lt": //LT
                q14 = "Neatlikęs žvilgsnio, ar žinai, kokių spalvų akis turi " + friendName + "?";
                q24 = "Kai sutinki " + friendName + " draugą...";
                q41 = "Ar jūs kada nors ignoravote " + friendName + " pranešimą?";
                break;
            // Same three questions as the case above, with the name at the end of q14 and q24
            // ending in "...".
            case "lv": //LV
                q14 = "Neaplūkojot viņus, vai zināt, kādas krāsas acis ir " + friendName + "?";
                q24 = "Kad jūs satiekat " + friendName + " draugu...";
                q41 = "Vai jūs kādreiz esat ignorējis " + friendName + " ziņojumu?";
                break;
            // 26 sentences written as escapes. In many of them an escape follows the name with no
            // space and joins it as one word; q1, q9, q11, q13, q22, q31, q40 and q50 open with
            // the name.
            case "mr":
                q1 = friendName + " \u092c\u0930\u094b\u092c\u0930 \u0924\u0941\u092e\u094d\u0939\u0940 \u0936\u0947\u0935\u091f\u091a\u0940 \u091a\u0930\u094d\u091a\u093e \u0915\u0927\u0940 \u0915\u0947\u0932\u0940?";
                q7 = "\u0906\u092a\u0923 \u0906\u092a\u0932\u094d\u092f\u093e \u0907\u0924\u0930 \u092e\u093f\u0924\u094d\u0930\u093e\u0902\u092a\u0947\u0915\u094d\u0937\u093e \u091c\u093e\u0938\u094d\u0924 " + friendName + " \u092c\u0930\u094b\u092c\u0930 \u0939\u0901\u0917\u0906\u090a\u091f \u0915\u0930\u0924\u093e?";
                q9 = friendName + "\u0932\u093e \u0924\u0942 \u0915\u0927\u0940 \u0938\u093e\u0902\u0917\u093f\u0924\u0932\u0947 \u0928\u093e\u0939\u0940\u0938 \u0905\u0938\u0947 \u0930\u0939\u0938\u094d\u092f \u0906\u0939\u0947 \u0915\u093e?";
                q10 = "\u0924\u0942 " + friendName + "\u0936\u0940 \u0905\u0938\u0932\u0947\u0932\u094d\u092f\u093e \u092e\u0948\u0924\u094d\u0930\u0940\u091a\u0947 \u0935\u0930\u094d\u0923\u0928 \u0915\u0938\u0947 \u0915\u0930\u0924\u094b\u0938?";
                q11 = friendName + "\u0932\u093e \u0915\u094b\u0923\u0924\u093e \u092a\u0947\u092f \u0905\u0927\u093f\u0915 \u092a\u0938\u0902\u0924 \u0906\u0939\u0947 \u0939\u0947 \u0906\u092a\u0923\u093e\u0938 \u092e\u093e\u0939\u093f\u0924 \u0906\u0939\u0947 \u0915\u093e\u092f?";
                q12 = "\u0924\u0941\u0932\u093e \u0928\u0947\u0939\u092e\u0940\u091a " + friendName + "\u0935\u0930 \u0935\u093f\u0936\u094d\u0935\u093e\u0938 \u0906\u0939\u0947 \u0915\u093e?";
                q13 = friendName + "\u0932\u093e \u0915\u0938\u0947 \u0939\u0938\u0935\u093e\u092f\u091a\u0947 \u0939\u0947 \u0906\u092a\u0932\u094d\u092f\u093e\u0932\u093e \u0928\u0947\u0939\u092e\u0940\u091a \u092e\u093e\u0939\u093f\u0924 \u0906\u0939\u0947 \u0915\u093e\u092f?";
                q14 = "\u0928 \u092c\u0918\u0924\u093e \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e " + friendName + "\u091a\u093e \u0921\u094b\u0933\u093e \u0930\u0902\u0917 \u092e\u093e\u0939\u093f\u0924 \u0906\u0939\u0947 \u0915\u093e?";
                q21 = "\u0906\u092a\u0923 " + friendName + "\u0932\u093e \u0906\u092a\u0932\u093e \u092b\u094b\u0928 \u0938\u0902\u0915\u0947\u0924\u0936\u092c\u094d\u0926 \u0926\u094d\u092f\u093e\u0932?";
                q22 = friendName + "\u0932\u093e \u0906\u092a\u0923 \u0915\u093f\u0924\u0940 \u0915\u093e\u0933 \u0913\u0933\u0916\u0924 \u0906\u0939\u093e\u0924?";
                q24 = "\u091c\u0947\u0935\u094d\u0939\u093e \u0906\u092a\u0923 \u0905\u0928\u093f\u0915\u093e\u091a\u094d\u092f\u093e " + friendName + "\u092d\u0947\u091f\u0924\u093e...";
                q27 = "\u0924\u0941\u0932\u093e \u0915\u0927\u0940 " + friendName + "\u091a\u093e \u0939\u0947\u0935\u093e \u0935\u093e\u091f\u0924\u094b \u0915\u093e?";
                q30 = "\u0906\u092a\u0923 " + friendName + "\u091a\u094d\u092f\u093e \u0915\u0949\u0932\u0915\u0921\u0947 \u0926\u0941\u0930\u094d\u0932\u0915\u094d\u0937 \u0915\u0947\u0932\u0947 \u0906\u0939\u0947 \u0915\u093e?";
                q31 = friendName + "\u0928\u0947 \u0924\u0941\u0932\u093e \u0915\u0927\u0940 \u0932\u093e\u091c\u0935\u0932\u0902 \u0906\u0939\u0947 \u0915\u093e?";
                q33 = "\u0906\u092a\u0932\u094d\u092f\u093e\u0932\u093e \u092e\u093e\u0939\u093f\u0924 \u0906\u0939\u0947 \u0915\u093e\u092f \u0905\u092d\u093f\u0928\u0947\u0924\u093e \u0915\u093f\u0902\u0935\u093e \u0905\u092d\u093f\u0928\u0947\u0924\u094d\u0930\u0940 " + friendName + "\u0932\u093e \u0938\u0930\u094d\u0935\u093e\u0924 \u091c\u093e\u0938\u094d\u0924 \u0906\u0935\u0921\u0924\u0947?";
                q36 = "\u0906\u092a\u0923 \u0915\u0927\u0940\u0939\u0940 " + friendName + "\u0932\u093e \u0939\u0947\u0924\u0942\u092a\u0942\u0930\u094d\u0935\u0915 \u091f\u093e\u0933\u0932\u0947 \u0906\u0939\u0947?";
                q38 = "\u0924\u0941\u0932\u093e \u0906\u0923\u093f " + friendName + "\u0932\u093e \u090f\u0915\u093e\u091a \u092a\u094d\u0930\u0915\u093e\u0930\u091a\u0947 \u0938\u0902\u0917\u0940\u0924 \u0906\u0935\u0921\u0924\u0947 \u0915\u093e?";
                q40 = friendName + "\u0928\u0947 \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u0924\u094d\u092f\u093e\u0902\u091a\u0947 \u0938\u0930\u094d\u0935 \u0930\u0939\u0938\u094d\u092f \u0938\u093e\u0902\u0917\u093f\u0924\u0932\u0947 \u0906\u0939\u0947 \u0915\u093e?";
                q41 = "\u0906\u092a\u0923 " + friendName + " \u0915\u0921\u0942\u0928 \u0906\u0932\u0947\u0932\u094d\u092f\u093e \u0938\u0902\u0926\u0947\u0936\u093e\u0902\u0915\u0921\u0947 \u0915\u0927\u0940 \u0926\u0941\u0930\u094d\u0932\u0915\u094d\u0937 \u0915\u0930\u0924\u093e?";
                q43 = "\u0906\u092a\u0932\u0947 \u0906\u0923\u093f " + friendName + "\u091a\u0947 \u092c\u0930\u0947\u091a \u091b\u0902\u0926 \u0915\u093f\u0902\u0935\u093e \u0930\u0942\u091a\u0940 \u0938\u092e\u093e\u0928 \u0906\u0939\u0947 \u0915\u093e?";
                q44 = "\u0906\u092a\u0923 " + friendName + " \u092c\u0926\u094d\u0926\u0932 \u0917\u092a\u094d\u092a\u093e\u091f\u092a\u094d\u092a\u093e \u0910\u0915\u093e, \u0906\u092a\u0923 \u0915\u093e\u092f \u0915\u0930\u0924\u093e?";
                q45 = "\u0924\u0942 " + friendName + "\u0932\u093e \u0915\u093f\u0924\u0940 \u0935\u0947\u0933\u093e \u092a\u093e\u0939\u0924\u094b\u0938?";
                q46 = "\u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u092e\u093e\u0939\u093f\u0924 \u0906\u0939\u0947 \u0915\u093e\u092f " + friendName + "\u0932\u093e \u0938\u0930\u094d\u0935\u093e\u0924 \u091a\u093e\u0902\u0917\u0932\u0947 \u091c\u0947 \u0905\u0928\u094d\u0928 \u0906\u0935\u0921\u0924\u0947?";
                q47 = "\u091c\u0947\u0935\u094d\u0939\u093e \u0906\u092a\u0923 \u0905\u0938\u094d\u0935\u0938\u094d\u0925 \u0939\u094b\u0924\u094b \u0924\u0947\u0935\u094d\u0939\u093e \u0906\u092a\u0923 " + friendName + "\u0935\u0930 \u0905\u0935\u0932\u0902\u092c\u0942\u0928 \u0930\u093e\u0939\u0942 \u0936\u0915\u0924\u093e?";
                q49 = "\u0924\u0941\u092e\u094d\u0939\u0940 \u092f\u093e\u092a\u0942\u0930\u094d\u0935\u0940 " + friendName + " \u092c\u0930\u094b\u092c\u0930 \u092a\u094d\u0930\u0935\u093e\u0938 \u0915\u0947\u0932\u093e \u0939\u094b\u0924\u093e?";
                q50 = friendName + "\u0928\u0947 \u0915\u0947\u0932\u0947\u0932\u0940 \u0938\u0930\u094d\u0935\u093e\u0924 \u0935\u0947\u0921\u0938\u0930 \u0917\u094b\u0937\u094d\u091f \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u092e\u093e\u0939\u093f\u0924\u0940 \u0906\u0939\u0947 \u0915\u093e?";
                break;
            // Twelve sentences written as escapes, each with a space on both sides of the name.
            case "pa":
                q1 = "\u0a24\u0a41\u0a38\u0a40\u0a02 " + friendName + " \u0a28\u0a3e\u0a32 \u0a06\u0a16\u0a30\u0a40 \u0a35\u0a3e\u0a30 \u0a15\u0a26\u0a4b\u0a02 \u0a17\u0a71\u0a32 \u0a15\u0a40\u0a24\u0a40 \u0a38\u0a40?";
                q9 = "\u0a15\u0a40 \u0a15\u0a4b\u0a08 \u0a30\u0a3e\u0a1c\u0a3c \u0a39\u0a48 \u0a1c\u0a4b \u0a24\u0a41\u0a38\u0a40\u0a02 " + friendName + " \u0a28\u0a42\u0a70 \u0a15\u0a26\u0a47 \u0a28\u0a39\u0a40\u0a02 \u0a26\u0a71\u0a38\u0a3f\u0a06 \u0a39\u0a48?";
                q10 = "\u0a24\u0a41\u0a38\u0a40\u0a02 " + friendName + " \u0a28\u0a3e\u0a32 \u0a06\u0a2a\u0a23\u0a40 \u0a26\u0a4b\u0a38\u0a24\u0a40 \u0a26\u0a3e \u0a35\u0a30\u0a23\u0a28 \u0a15\u0a3f\u0a35\u0a47\u0a02 \u0a15\u0a30\u0a4b\u0a17\u0a47?";
                q12 = "\u0a15\u0a40 \u0a24\u0a41\u0a39\u0a3e\u0a28\u0a42\u0a70 " + friendName + " \u0a24\u0a47 \u0a2d\u0a30\u0a4b\u0a38\u0a3e \u0a39\u0a48?";
                q18 = "\u0a07\u0a39 \u0a15\u0a3f\u0a35\u0a47\u0a02 \u0a2e\u0a39\u0a3f\u0a38\u0a42\u0a38 \u0a39\u0a41\u0a70\u0a26\u0a3e \u0a39\u0a48 \u0a1c\u0a26\u0a4b\u0a02 \u0a24\u0a41\u0a39\u0a3e\u0a21\u0a47 \u0a05\u0a24\u0a47 " + friendName + " \u0a06 \u0a35\u0a3f\u0a1a\u0a15\u0a3e\u0a30 \u0a32\u0a70\u0a2e\u0a47 \u0a1a\u0a41\u0a71\u0a2a \u0a39\u0a41\u0a70\u0a26\u0a47 \u0a39\u0a28?";
                q22 = "\u0a24\u0a41\u0a38\u0a40\u0a02 \u0a15\u0a3f\u0a70\u0a28\u0a40 \u0a26\u0a47\u0a30 \u0a24\u0a4b\u0a02 " + friendName + " \u0a28\u0a42\u0a70 \u0a1c\u0a3e\u0a23\u0a26\u0a47 \u0a39\u0a4b?";
                q24 = "\u0a1c\u0a26\u0a4b\u0a02 \u0a24\u0a41\u0a38\u0a40\u0a02 \u0a2a\u0a39\u0a3f\u0a32\u0a40 \u0a35\u0a3e\u0a30 " + friendName + " \u0a26\u0a47 \u0a15\u0a3f\u0a38\u0a47 \u0a26\u0a4b\u0a38\u0a24 \u0a28\u0a42\u0a70 \u0a2e\u0a3f\u0a32\u0a26\u0a47 \u0a39\u0a4b, \u0a24\u0a3e\u0a02 \u0a15\u0a40 \u0a39\u0a41\u0a70\u0a26\u0a3e \u0a39\u0a48?";
                q27 = "\u0a15\u0a40 \u0a24\u0a41\u0a38\u0a40\u0a02 \u0a15\u0a26\u0a47 " + friendName + " \u0a28\u0a3e\u0a32 \u0a08\u0a30\u0a16\u0a3e \u0a15\u0a30\u0a26\u0a47 \u0a39\u0a4b?";
                q36 = "\u0a15\u0a40 \u0a24\u0a41\u0a38\u0a40\u0a02 \u0a15\u0a26\u0a47 \u0a1c\u0a3e\u0a23 \u0a2c\u0a41\u0a71\u0a1d \u0a15\u0a47 " + friendName + " \u0a28\u0a42\u0a70 \u0a1f\u0a3e\u0a32\u0a3f\u0a06 \u0a39\u0a48?";
                q41 = "\u0a15\u0a15\u0a40 \u0a24\u0a41\u0a38\u0a40\u0a02 \u0a15\u0a26\u0a47 " + friendName + " \u0a26\u0a47 \u0a38\u0a70\u0a26\u0a47\u0a38\u0a3c \u0a28\u0a42\u0a70 \u0a28\u0a1c\u0a3c\u0a30 \u0a05\u0a70\u0a26\u0a3e\u0a1c\u0a3c \u0a15\u0a40\u0a24\u0a3e \u0a39\u0a48?";
                q45 = "\u0a24\u0a41\u0a38\u0a40\u0a02 \u0a15\u0a3f\u0a70\u0a28\u0a40 \u0a35\u0a3e\u0a30 " + friendName + " \u0a28\u0a42\u0a70 \u0a26\u0a47\u0a16\u0a26\u0a47 \u0a39\u0a4b?";
                q49 = "\u0a15\u0a40 \u0a24\u0a41\u0a38\u0a40\u0a02 \u0a15\u0a26\u0a47 " + friendName + " \u0a28\u0a3e\u0a32 \u0a2f\u0a3e\u0a24\u0a30\u0a3e \u0a15\u0a40\u0a24\u0a40 \u0a39\u0a48?";
                break;
            // Only q36 is rewritten; all other questions in this language come from the
            // resource-built forms.
            case "pt":
                q36 = "Você já evitou " + friendName + " de propósito?";
                break;
            // Four questions, q2, q15, q31 and q40, are rewritten to open with the name.
            case "ru": //RU
                q2 = friendName + " пытается заставить тебя чувствовать себя лучше, когда тебе грустно?";
                q15 = friendName + " когда-нибудь исключала тебя раньше?";
                q31 = friendName + " когда-нибудь тебя смущала?";
                q40 = friendName + " рассказала тебе все свои секреты?";
                break;
            // Rewrites q14, q24 and q36; q24 is the one that opens with the name.
            case "sk": //SK
                q14 = "Bez toho, aby si sa pozrel, vieš, aké farebné oči má " + friendName + "?";
                q24 = friendName + " sa s vami stretne, s ďalšími priateľmi, ako to chodí?";
                q36 = "Už ste niekedy " + friendName + " vyhnúť?";
                break;
            // Only q22 and q45 are rewritten, each with the name after the first word.
            case "sw": //SW
                q22 = "Umejua " + friendName + " kwa muda gani?";
                q45 = "Unaona " + friendName + " mara ngapi?";
                break;
            // 25 sentences written as escapes. Where the name is followed by an escape with no
            // space, that escape joins the name as one word; q10, q11, q26, q28 and q46 open with
            // the name.
            case "te":
                q1 = "\u0c2e\u0c40\u0c30\u0c41 \u0c1a\u0c3f\u0c35\u0c30\u0c3f\u0c17\u0c3e " + friendName + "\u0c24\u0c4b \u0c0e\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c41 \u0c2e\u0c3e\u0c1f\u0c4d\u0c32\u0c3e\u0c21\u0c3e\u0c30\u0c41";
                q7 = "\u0c2e\u0c40 \u0c07\u0c24\u0c30 \u0c38\u0c4d\u0c28\u0c47\u0c39\u0c3f\u0c24\u0c41\u0c32 \u0c15\u0c02\u0c1f\u0c47 \u0c2e\u0c40\u0c30\u0c41 " + friendName + "\u0c24\u0c4b \u0c0e\u0c15\u0c4d\u0c15\u0c41\u0c35 \u0c38\u0c2e\u0c2f\u0c02 \u0c17\u0c21\u0c41\u0c2a\u0c41\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c3e?";
                q9 = "\u0c2e\u0c40\u0c30\u0c41 " + friendName + "\u0c15\u0c41 \u0c0e\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c42 \u0c1a\u0c46\u0c2a\u0c4d\u0c2a\u0c28\u0c3f \u0c30\u0c39\u0c38\u0c4d\u0c2f\u0c02 \u0c09\u0c02\u0c26\u0c3e?";
                q10 = friendName + "\u0c24\u0c4b \u0c2e\u0c40 \u0c38\u0c4d\u0c28\u0c47\u0c39\u0c3e\u0c28\u0c4d\u0c28\u0c3f \u0c0e\u0c32\u0c3e \u0c35\u0c3f\u0c35\u0c30\u0c3f\u0c38\u0c4d\u0c24\u0c3e\u0c30\u0c41?";
                q11 = friendName + "\u0c15\u0c41 \u0c0f \u0c2a\u0c3e\u0c28\u0c40\u0c2f\u0c02 \u0c2c\u0c3e\u0c17\u0c3e \u0c28\u0c1a\u0c4d\u0c1a\u0c3f\u0c02\u0c26\u0c4b \u0c24\u0c46\u0c32\u0c41\u0c38\u0c3e?";
                q12 = "\u0c2e\u0c40\u0c30\u0c41 " + friendName + "\u0c28\u0c41 \u0c35\u0c3f\u0c36\u0c4d\u0c35\u0c38\u0c3f\u0c38\u0c4d\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c3e?";
                q13 = "\u0c2e\u0c40\u0c30\u0c41 \u0c0e\u0c32\u0c4d\u0c32\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c42 " + friendName + "\u0c28\u0c41 \u0c28\u0c35\u0c4d\u0c35\u0c3f\u0c02\u0c1a\u0c17\u0c32\u0c30\u0c3e?";
                q14 = "\u0c1a\u0c42\u0c21\u0c15\u0c41\u0c02\u0c21\u0c3e, " + friendName + "\u0c15\u0c41 \u0c0f \u0c30\u0c02\u0c17\u0c41 \u0c15\u0c33\u0c4d\u0c33\u0c41 \u0c09\u0c28\u0c4d\u0c28\u0c3e\u0c2f\u0c4b \u0c24\u0c46\u0c32\u0c41\u0c38\u0c3e?";
                q18 = "\u0c2e\u0c40\u0c15\u0c41 \u0c2e\u0c30\u0c3f\u0c2f\u0c41 " + friendName + "\u0c15\u0c41 \u0c2e\u0c27\u0c4d\u0c2f \u0c38\u0c41\u0c26\u0c40\u0c30\u0c4d\u0c18 \u0c28\u0c3f\u0c36\u0c4d\u0c36\u0c2c\u0c4d\u0c26\u0c02 \u0c09\u0c02\u0c1f\u0c47, \u0c05\u0c26\u0c3f \u0c2e\u0c40\u0c15\u0c41 \u0c0e\u0c32\u0c3e \u0c05\u0c28\u0c3f\u0c2a\u0c3f\u0c38\u0c4d\u0c24\u0c41\u0c02\u0c26\u0c3f?";
                q21 = "\u0c2e\u0c40 \u0c2b\u0c4b\u0c28\u0c4d \u0c2a\u0c3e\u0c38\u0c4d\u200c\u0c35\u0c30\u0c4d\u0c21\u0c4d\u200c\u0c24\u0c4b \u0c2e\u0c40\u0c30\u0c41 " + friendName + "\u0c28\u0c41 \u0c35\u0c3f\u0c36\u0c4d\u0c35\u0c38\u0c3f\u0c38\u0c4d\u0c24\u0c3e\u0c30\u0c3e?";
                q22 = "\u0c2e\u0c40\u0c30\u0c41 " + friendName + "\u0c28\u0c41 \u0c0e\u0c02\u0c24\u0c15\u0c3e\u0c32\u0c02 \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41\u0c15\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c41?";
                q24 = "\u0c2e\u0c40\u0c30\u0c41 " + friendName + " \u0c38\u0c4d\u0c28\u0c47\u0c39\u0c3f\u0c24\u0c41\u0c21\u0c3f\u0c28\u0c3f \u0c15\u0c32\u0c3f\u0c38\u0c3f\u0c28\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c41...";
                q25 = "\u0c35\u0c3e\u0c30\u0c41 \u0c1a\u0c46\u0c2a\u0c4d\u0c2a\u0c15\u0c41\u0c02\u0c21\u0c3e\u0c28\u0c47 " + friendName + "\u0c15\u0c41 \u0c2e\u0c40 \u0c2e\u0c26\u0c4d\u0c26\u0c24\u0c41 \u0c0e\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c41 \u0c05\u0c35\u0c38\u0c30\u0c2e\u0c4b \u0c2e\u0c40\u0c30\u0c41 \u0c1a\u0c46\u0c2a\u0c4d\u0c2a\u0c17\u0c32\u0c30\u0c3e?";
                q26 = friendName + "\u0c15\u0c41 \u0c0e\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c48\u0c28\u0c3e \u0c2a\u0c1a\u0c4d\u0c1a\u0c2c\u0c4a\u0c1f\u0c4d\u0c1f\u0c41 \u0c35\u0c38\u0c4d\u0c24\u0c47, \u0c35\u0c3e\u0c30\u0c41 \u0c0f\u0c2e\u0c3f \u0c2a\u0c4a\u0c02\u0c26\u0c41\u0c24\u0c3e\u0c30\u0c4b \u0c2e\u0c40\u0c15\u0c41 \u0c24\u0c46\u0c32\u0c41\u0c38\u0c3e?";
                q27 = "\u0c2e\u0c40\u0c30\u0c41 \u0c0e\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c48\u0c28\u0c3e " + friendName + "\u0c2a\u0c48 \u0c05\u0c38\u0c42\u0c2f\u0c2a\u0c21\u0c41\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c3e?";
                q28 = friendName + "\u0c15\u0c41 \u0c0f \u0c38\u0c3f\u0c28\u0c3f\u0c2e\u0c3e \u0c2c\u0c3e\u0c17\u0c3e \u0c28\u0c1a\u0c4d\u0c1a\u0c3f\u0c02\u0c26\u0c4b \u0c24\u0c46\u0c32\u0c41\u0c38\u0c3e?";
                q33 = "\u0c28\u0c1f\u0c41\u0c21\u0c41 \u0c32\u0c47\u0c26\u0c3e \u0c28\u0c1f\u0c3f " + friendName + "\u0c15\u0c41 \u0c0e\u0c15\u0c4d\u0c15\u0c41\u0c35\u0c17\u0c3e \u0c28\u0c1a\u0c4d\u0c1a\u0c3f\u0c28 \u0c35\u0c3f\u0c37\u0c2f\u0c02 \u0c2e\u0c40\u0c15\u0c41 \u0c24\u0c46\u0c32\u0c41\u0c38\u0c3e?";
                q36 = "\u0c2e\u0c40\u0c30\u0c41 \u0c0e\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c48\u0c28\u0c3e \u0c09\u0c26\u0c4d\u0c26\u0c47\u0c36\u0c2a\u0c42\u0c30\u0c4d\u0c35\u0c15\u0c02\u0c17\u0c3e " + friendName + "\u0c28\u0c41 \u0c24\u0c2a\u0c4d\u0c2a\u0c3f\u0c02\u0c1a\u0c3e\u0c30\u0c3e?";
                q41 = "\u0c2e\u0c40\u0c30\u0c41 \u0c0e\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c48\u0c28\u0c3e " + friendName + " \u0c28\u0c41\u0c02\u0c21\u0c3f \u0c35\u0c1a\u0c4d\u0c1a\u0c3f\u0c28 \u0c38\u0c02\u0c26\u0c47\u0c36\u0c3e\u0c28\u0c4d\u0c28\u0c3f \u0c35\u0c3f\u0c38\u0c4d\u0c2e\u0c30\u0c3f\u0c02\u0c1a\u0c3e\u0c30\u0c3e?";
                q42 = "\u0c2e\u0c40 \u0c17\u0c41\u0c30\u0c3f\u0c02\u0c1a\u0c3f " + friendName + "\u0c15\u0c41 \u0c0e\u0c02\u0c24 \u0c24\u0c46\u0c32\u0c41\u0c38\u0c41?";
                q43 = "\u0c2e\u0c40\u0c15\u0c41 \u0c2e\u0c30\u0c3f\u0c2f\u0c41 " + friendName + "\u0c15\u0c41 \u0c12\u0c15\u0c47 \u0c39\u0c3e\u0c2c\u0c40\u0c32\u0c41 \u0c1a\u0c3e\u0c32\u0c3e \u0c09\u0c28\u0c4d\u0c28\u0c3e\u0c2f\u0c3e?";
                q45 = "\u0c2e\u0c40\u0c30\u0c41 " + friendName + "\u0c28\u0c41 \u0c0e\u0c02\u0c24 \u0c24\u0c30\u0c1a\u0c41\u0c17\u0c3e \u0c1a\u0c42\u0c38\u0c4d\u0c24\u0c3e\u0c30\u0c41?";
                q46 = friendName + "\u0c15\u0c41 \u0c0f \u0c06\u0c39\u0c3e\u0c30\u0c02 \u0c2c\u0c3e\u0c17\u0c3e \u0c28\u0c1a\u0c4d\u0c1a\u0c3f\u0c02\u0c26\u0c4b \u0c24\u0c46\u0c32\u0c41\u0c38\u0c3e ?";
                q47 = "\u0c2e\u0c40\u0c30\u0c41 \u0c15\u0c32\u0c24 \u0c1a\u0c46\u0c02\u0c26\u0c41\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c41, \u0c2e\u0c40\u0c30\u0c41 " + friendName + "\u0c2a\u0c48 \u0c06\u0c27\u0c3e\u0c30\u0c2a\u0c21\u0c17\u0c32\u0c30\u0c3e?";
                q49 = "\u0c2e\u0c40\u0c30\u0c41 \u0c0e\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c48\u0c28\u0c3e " + friendName + "\u0c24\u0c4b \u0c1f\u0c4d\u0c30\u0c3f\u0c2a\u0c4d \u0c24\u0c40\u0c38\u0c41\u0c15\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c3e?";
                break;
            case "th": //TH
                q1 = "คุยกับ" + friendName + "ครั้งล่าสุดเมื่อไหร่?";
                q2 = friendName + "พยายามทำให้คุณรู้สึกดีขึ้นเวลาเศร้าไหม?";
                q3 = "คุณคิดว่า" + friendName + "พูดถึงคุณลับหลัง?";
                q6 = "อยากให้" + friendName + "อยู่กับคุณตอนนี้ไหม?";
                q7 = "คุณใช้เวลากับ" + friendName + "มากกว่าเพื่อนคนอื่น ๆ หรือไม่?";
                // From here to the end of the case the text is given as escapes, concatenated with
                // the name exactly as in the literal lines above.
                q9 = "\u0e04\u0e38\u0e13\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e25\u0e31\u0e1a\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e40\u0e04\u0e22\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e1c\u0e22\u0e01\u0e31\u0e1a" + friendName + "\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q10 = "\u0e04\u0e38\u0e13\u0e08\u0e30\u0e2d\u0e18\u0e34\u0e1a\u0e32\u0e22\u0e04\u0e27\u0e32\u0e21\u0e40\u0e1b\u0e47\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19\u0e01\u0e31\u0e1a" + friendName + "\u0e27\u0e48\u0e32\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e44\u0e23?";
                q11 = "\u0e23\u0e39\u0e49\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48" + friendName + "\u0e0a\u0e2d\u0e1a\u0e14\u0e37\u0e48\u0e21\u0e2d\u0e30\u0e44\u0e23\u0e21\u0e32\u0e01\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14?";
                q12 = friendName + "\u0e44\u0e27\u0e49\u0e43\u0e08\u0e44\u0e14\u0e49\u0e40\u0e2a\u0e21\u0e2d?";
                q13 = "\u0e23\u0e39\u0e49\u0e44\u0e2b\u0e21\u0e27\u0e48\u0e32\u0e08\u0e30\u0e17\u0e33\u0e43\u0e2b\u0e49" + friendName + "\u0e2b\u0e31\u0e27\u0e40\u0e23\u0e32\u0e30\u0e44\u0e14\u0e49\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e44\u0e23?";
                q14 = "\u0e23\u0e39\u0e49\u0e44\u0e2b\u0e21" + friendName + "\u0e21\u0e35\u0e14\u0e27\u0e07\u0e15\u0e32\u0e2a\u0e35\u0e2d\u0e30\u0e44\u0e23?";
                q15 = friendName + "\u0e40\u0e04\u0e22\u0e25\u0e37\u0e21\u0e04\u0e38\u0e13\u0e15\u0e2d\u0e19\u0e17\u0e35\u0e48\u0e1e\u0e27\u0e01\u0e40\u0e02\u0e32\u0e17\u0e33\u0e41\u0e1c\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q16 = friendName + "\u0e40\u0e04\u0e22\u0e01\u0e14\u0e14\u0e31\u0e19\u0e43\u0e2b\u0e49\u0e04\u0e38\u0e13\u0e17\u0e33\u0e43\u0e19\u0e2a\u0e34\u0e48\u0e07\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e2d\u0e22\u0e32\u0e01\u0e17\u0e33\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q17 = friendName + "\u0e23\u0e31\u0e01\u0e29\u0e32\u0e04\u0e38\u0e13\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e44\u0e23?";
                q18 = "\u0e04\u0e27\u0e32\u0e21\u0e40\u0e07\u0e35\u0e22\u0e1a\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e04\u0e38\u0e13\u0e01\u0e31\u0e1a" + friendName + "\u0e40\u0e1b\u0e47\u0e19\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e44\u0e23\u0e1a\u0e49\u0e32\u0e07?";
                q19 = friendName + "\u0e09\u0e25\u0e2d\u0e07\u0e27\u0e31\u0e19\u0e40\u0e01\u0e34\u0e14\u0e04\u0e38\u0e13\u0e08\u0e30\u0e0b\u0e37\u0e49\u0e2d\u0e02\u0e2d\u0e07\u0e02\u0e27\u0e31\u0e0d\u0e2d\u0e30\u0e44\u0e23\u0e43\u0e2b\u0e49\u0e1e\u0e27\u0e01\u0e40\u0e02\u0e32?";
                q20 = "\u0e04\u0e34\u0e14\u0e27\u0e48\u0e32" + friendName + "\u0e15\u0e25\u0e01\u0e44\u0e2b\u0e21?";
                q21 = "\u0e04\u0e38\u0e13\u0e08\u0e30\u0e43\u0e2b\u0e49\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13" + friendName + "\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q22 = "\u0e23\u0e39\u0e49\u0e08\u0e31\u0e01" + friendName + "\u0e21\u0e32\u0e19\u0e32\u0e19\u0e41\u0e04\u0e48\u0e44\u0e2b\u0e19?";
                q23 = friendName + "\u0e14\u0e35\u0e41\u0e04\u0e48\u0e44\u0e2b\u0e19\u0e17\u0e35\u0e48\u0e17\u0e33\u0e43\u0e2b\u0e49\u0e04\u0e38\u0e13\u0e23\u0e39\u0e49\u0e2a\u0e36\u0e01\u0e14\u0e35\u0e02\u0e36\u0e49\u0e19\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e2d\u0e32\u0e23\u0e21\u0e13\u0e4c\u0e40\u0e2a\u0e35\u0e22?";
                q24 = "\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e04\u0e38\u0e13\u0e1e\u0e1a\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19\u0e02\u0e2d\u0e07" + friendName + "\u0e04\u0e23\u0e31\u0e49\u0e07\u0e41\u0e23\u0e01...";
                q25 = "\u0e04\u0e38\u0e13\u0e23\u0e39\u0e49\u0e44\u0e14\u0e49\u0e44\u0e2b\u0e21\u0e27\u0e48\u0e32\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e44\u0e2b\u0e23\u0e48\u0e17\u0e35\u0e48" + friendName + "\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e43\u0e2b\u0e49\u0e04\u0e38\u0e13\u0e2a\u0e19\u0e31\u0e1a\u0e2a\u0e19\u0e38\u0e19?";
                q26 = "\u0e16\u0e49\u0e32" + friendName + "\u0e21\u0e35\u0e23\u0e2d\u0e22\u0e2a\u0e31\u0e01\u0e04\u0e38\u0e13\u0e23\u0e39\u0e49\u0e44\u0e2b\u0e21\u0e27\u0e48\u0e32\u0e08\u0e30\u0e40\u0e1b\u0e47\u0e19\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e44\u0e23?";
                q27 = "\u0e04\u0e38\u0e13" + friendName + "\u0e40\u0e04\u0e22\u0e2d\u0e34\u0e08\u0e09\u0e32\u0e44\u0e2b\u0e21?";
                q28 = "\u0e23\u0e39\u0e49\u0e44\u0e2b\u0e21" + friendName + "\u0e0a\u0e2d\u0e1a\u0e2b\u0e19\u0e31\u0e07\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e44\u0e2b\u0e19\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14?";
                q29 = friendName + "\u0e40\u0e04\u0e22\u0e17\u0e33\u0e43\u0e2b\u0e49\u0e04\u0e38\u0e13\u0e1c\u0e34\u0e14\u0e2b\u0e27\u0e31\u0e07\u0e14\u0e49\u0e27\u0e22\u0e01\u0e32\u0e23\u0e44\u0e21\u0e48\u0e23\u0e31\u0e01\u0e29\u0e32\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q30 = "\u0e04\u0e38\u0e13\u0e40\u0e04\u0e22\u0e40\u0e1e\u0e34\u0e01\u0e40\u0e09\u0e22\u0e15\u0e48\u0e2d\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e08\u0e32\u0e01" + friendName + "\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q31 = "\u0e04\u0e38\u0e13" + friendName + "\u0e40\u0e04\u0e22\u0e2d\u0e32\u0e22\u0e44\u0e2b\u0e21?";
                q32 = "\u0e16\u0e49\u0e32" + friendName + "\u0e42\u0e01\u0e2b\u0e01\u0e04\u0e38\u0e13\u0e23\u0e39\u0e49\u0e2a\u0e36\u0e01\u0e44\u0e14\u0e49\u0e44\u0e2b\u0e21?";
                q33 = "\u0e04\u0e38\u0e13\u0e23\u0e39\u0e49\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48\u0e27\u0e48\u0e32" + friendName + "\u0e0a\u0e2d\u0e1a\u0e19\u0e31\u0e01\u0e41\u0e2a\u0e14\u0e07\u0e04\u0e19\u0e44\u0e2b\u0e19\u0e21\u0e32\u0e01\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14?";
                q34 = friendName + "\u0e44\u0e1b\u0e1a\u0e49\u0e32\u0e19\u0e04\u0e38\u0e13\u0e1a\u0e48\u0e2d\u0e22\u0e41\u0e04\u0e48\u0e44\u0e2b\u0e19?";
                q35 = "\u0e04\u0e38\u0e13\u0e40\u0e04\u0e22\u0e2d\u0e34\u0e08\u0e09\u0e32\u0e17\u0e35\u0e48" + friendName + "\u0e43\u0e0a\u0e49\u0e40\u0e27\u0e25\u0e32\u0e01\u0e31\u0e1a\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19\u0e04\u0e19\u0e2d\u0e37\u0e48\u0e19\u0e42\u0e14\u0e22\u0e44\u0e21\u0e48\u0e21\u0e35\u0e04\u0e38\u0e13\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q36 = "\u0e04\u0e38\u0e13\u0e40\u0e04\u0e22\u0e08\u0e07\u0e43\u0e08\u0e40\u0e25\u0e35\u0e48\u0e22\u0e07" + friendName + "\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q37 = "\u0e1a\u0e2d\u0e01\u0e44\u0e14\u0e49\u0e44\u0e2b\u0e21\u0e27\u0e48\u0e32" + friendName + "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e04\u0e34\u0e14\u0e2d\u0e30\u0e44\u0e23\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e21\u0e2d\u0e07\u0e44\u0e1b\u0e17\u0e35\u0e48\u0e1e\u0e27\u0e01\u0e40\u0e02\u0e32?";
                q38 = "\u0e04\u0e38\u0e13\u0e01\u0e31\u0e1a" + friendName + "\u0e0a\u0e2d\u0e1a\u0e14\u0e19\u0e15\u0e23\u0e35\u0e1b\u0e23\u0e30\u0e40\u0e20\u0e17\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e2b\u0e21?";
                q39 = "\u0e04\u0e38\u0e13\u0e01\u0e31\u0e1a" + friendName + "\u0e40\u0e04\u0e22\u0e2b\u0e22\u0e2d\u0e01\u0e25\u0e49\u0e2d\u0e01\u0e31\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q40 = "\u0e04\u0e38\u0e13\u0e04\u0e34\u0e14\u0e27\u0e48\u0e32" + friendName + "\u0e40\u0e25\u0e48\u0e32\u0e04\u0e27\u0e32\u0e21\u0e25\u0e31\u0e1a\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14\u0e43\u0e2b\u0e49\u0e04\u0e38\u0e13\u0e1f\u0e31\u0e07\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q41 = "\u0e04\u0e38\u0e13\u0e40\u0e04\u0e22\u0e40\u0e1e\u0e34\u0e01\u0e40\u0e09\u0e22\u0e15\u0e48\u0e2d\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e08\u0e32\u0e01" + friendName + "\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q42 = friendName + "\u0e23\u0e39\u0e49\u0e17\u0e38\u0e01\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e40\u0e01\u0e35\u0e48\u0e22\u0e27\u0e01\u0e31\u0e1a\u0e04\u0e38\u0e13\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q43 = "\u0e04\u0e38\u0e13\u0e01\u0e31\u0e1a" + friendName + "\u0e21\u0e35\u0e07\u0e32\u0e19\u0e2d\u0e14\u0e34\u0e40\u0e23\u0e01\u0e2b\u0e23\u0e37\u0e2d\u0e2a\u0e34\u0e48\u0e07\u0e17\u0e35\u0e48\u0e2a\u0e19\u0e43\u0e08\u0e40\u0e2b\u0e21\u0e37\u0e2d\u0e19\u0e01\u0e31\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                q44 = "\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49\u0e22\u0e34\u0e19\u0e0b\u0e38\u0e1a\u0e0b\u0e34\u0e1a\u0e40\u0e01\u0e35\u0e48\u0e22\u0e27\u0e01\u0e31\u0e1a" + friendName + "\u0e04\u0e38\u0e13\u0e17\u0e33\u0e2d\u0e30\u0e44\u0e23?";
                q45 = "\u0e40\u0e2b\u0e47\u0e19" + friendName + "\u0e1a\u0e48\u0e2d\u0e22\u0e41\u0e04\u0e48\u0e44\u0e2b\u0e19?";
                q46 = "\u0e23\u0e39\u0e49\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48\u0e27\u0e48\u0e32\u0e2d\u0e32\u0e2b\u0e32\u0e23\u0e44\u0e2b\u0e19" + friendName + "\u0e0a\u0e2d\u0e1a\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14?";
                q47 = "\u0e1e\u0e36\u0e48\u0e07\u0e44\u0e14\u0e49\u0e44\u0e2b\u0e21" + friendName + "\u0e15\u0e2d\u0e19\u0e2d\u0e32\u0e23\u0e21\u0e13\u0e4c\u0e40\u0e2a\u0e35\u0e22";
                q48 = "\u0e04\u0e38\u0e13\u0e04\u0e34\u0e14\u0e27\u0e48\u0e32" + friendName + "\u0e08\u0e30\u0e1a\u0e23\u0e23\u0e22\u0e32\u0e22\u0e16\u0e36\u0e07\u0e21\u0e34\u0e15\u0e23\u0e20\u0e32\u0e1e\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e44\u0e23?";
                q49 = "\u0e40\u0e04\u0e22\u0e44\u0e1b\u0e40\u0e17\u0e35\u0e48\u0e22\u0e27\u0e01\u0e31\u0e1a" + friendName + "\u0e44\u0e2b\u0e21?";
                q50 = "\u0e04\u0e38\u0e13\u0e23\u0e39\u0e49\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e1a\u0e49\u0e32\u0e04\u0e25\u0e31\u0e48\u0e07\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14\u0e17\u0e35\u0e48" + friendName + "\u0e40\u0e04\u0e22\u0e17\u0e33\u0e44\u0e2b\u0e21?";
                break;
            // 28 questions. Suffixes such as "'ya", "'yı" and "'dan" follow the name directly
            // after an apostrophe, so for Sam q12 starts "Sam'ya". Many lines build "'nın" from
            // two literals, "'n" and "ın".
            case "tr": //TR
                q1 = friendName + " ile en son ne zaman konuştun?";
                // The two literals are concatenated one after the other, so the name is followed
                // by "'nın" exactly as if it were one literal; for Sam, q6 starts "Sam'nın".
                q6 = friendName + "'n" +"ın seninle şimdi olmasını ister misin?";
                q9 = friendName + "'ya hiç söylemediğin bir sır var mı?";
                q10 = friendName + " ile arkadaşlığınızı nasıl tanımlarsınız?";
                q11 = friendName + "'n" +"ın en çok hangi içeceği sevdiğini biliyor musunuz?";
                q12 = friendName + "'ya güveniyor musun?";
                q13 = friendName + "'yı nasıl güldüreceğini her zaman biliyor musun?";
                q14 = "Bakmadan " + friendName + "'n" +"ın hangi renk gözlerine sahip olduğunu biliyor musun?";
                q15 = friendName + " daha önce seni hiç dışladı mı?";
                q21 = friendName + "'ya telefon şifrenizi verir misiniz?";
                q22 = friendName + "'yı ne zamandır tanıyorsun?";
                q24 = friendName + "'n" +"ın bir arkadaşıyla ilk kez tanıştığınızda";
                q25 = friendName + "'n"+ "ın sana ihtiyacı olduğunda hissedebiliyor musun?";
                q26 = friendName + "'n" +"ın dövmesi olursa bunun ne olacağını biliyor musun?";
                q27 = friendName + "'yı hiç kıskandın mı?";
                q28 = friendName + "'n" +"ın en çok hangi filmi sevdiğini biliyor musunuz?";
                q30 = "Hiç bilerek " + friendName + "'dan gelen bir çağrıyı görmezden geldin mi?";
                q32 = friendName + "'n" +"ın ne zaman yalan söylediğini söyleyebilir misin?";
                q33 = friendName + "'n" +"ın en çok hangi aktör veya aktris sevdiğini biliyor musunuz?";
                q36 = "Hiç bilerek " + friendName + "'dan kaçındınız mı?";
                q37 = friendName + "'ya baktığınızda ne düşündüklerini söyleyebilir misiniz?";
                q41 = friendName + "'n" +"ın mesajını hiç görmezden geldin mi?";
                q42 = friendName + " senin hakkında ne biliyor?";
                q43 = "Sen ve " + friendName + "'n" +"ın ortak hobileriniz veya ilgi alanlarınız var mı?";
                q45 = friendName + "'yı ne sıklıkla görüyorsun?";
                q46 = friendName + "'n" + "ın en çok hangi yiyeceği sevdiğini biliyor musunuz?";
                q49 = "Hiç " + friendName + " ile bir seyahat yaptın mı?";
                q50 = friendName + "'n" +"ın yaptığı en çılgın şeyi biliyor musun?";
                break;
            // Five questions are set. q28 and q39 contain no name at all, so they read the same
            // for every friend. The assignments run q15, q41, q47, q28, q39; the order has no
            // effect because each line sets a different variable.
            case "uk": //UK
                q15 = friendName + " коли-небудь виключала вас раніше?";
                q41 = "Ви ігнорували повідомлення від " + friendName + "в минулому?";
                q47 = friendName + " є для вас, коли ви відчуваєте засмучення?";
                q28 = "Чи знаєте ви назву їх улюбленого фільму?";
                q39 = "Ви коли-небудь дражнили один одного?";
                break;
            // 15 questions. Suffixes such as "ga", "ning", "ni" and "dan" follow the name after a
            // space rather than being joined to it, so for Sam q9 contains "Sam ga".
            case "uz":
                q1 = friendName + " bilan oxirgi marta qachon gaplashdingiz?";
                q9 = "Sizga " + friendName + " ga hech qachon aytmagan sir bormi?";
                q10 = friendName + " bilan do'stligingizni qanday izohlaysiz?";
                q12 = "Siz " + friendName + " ga ishonasizmi?";
                q14 = "Izlamasdan, " + friendName + " ning qanday rangli ko'zlari borligini bilasizmi?";
                q21 = friendName + " ga telefoningizning parolini berishga rozi bo'lasizmi?";
                q22 = "Siz " + friendName + " ni qancha vaqtdan beri bilasiz?";
                q24 = friendName + " ning do'sti bilan tanishganingizda...";
                q27 = "Siz hech qachon " + friendName + " ga hasad qilyapsizmi?";
                q30 = "Siz hech qachon " + friendName + " ning chaqiruviga e'tibor bermadingizmi?";
                q36 = "Siz hech qachon " + friendName + " dan ataylab oldini olish?";
                q41 = "Siz hech qachon " + friendName + " ning xabarini e'tiborsiz qoldirganmisiz?";
                q45 = "Siz " + friendName + " ni qanchalik tez-tez ko'rasiz?";
                q47 = "Siz xafa bo'lganingizda " + friendName + " ga ishonishingiz mumkinmi?";
                q49 = "Siz hech qachon " + friendName + " bilan sayohat qilganmisiz?";
                break;
            // Ten questions are rewritten. q2 opens with the name; the others place it after a
            // verb or preposition.
            case "vi": //VI
                q1 = "Lần cuối bạn nói chuyện với " + friendName + " là khi nào";
                q2 = friendName + " có cố gắng làm cho bạn cảm thấy tốt hơn khi bạn buồn không?";
                q10 = "Bạn mô tả tình bạn của bạn với " + friendName + " như thế nào?";
                q12 = "Bạn có tin tưởng " + friendName + " không?";
                q22 = "Bạn quen " + friendName + " bao lâu rồi?";
                q27 = "Bạn có bao giờ ghen tị với " + friendName + " không?";
                q36 = "Bạn đã bao giờ cố tình tránh mặt " + friendName + " chưa?";
                q41 = "Bạn có bao giờ cố tình phớt lờ những tin nhắn của " + friendName + " không?";
                q45 = "Bạn thường thấy " + friendName + " như thế nào?";
                q49 = "Bạn đã bao giờ đi du lịch với " + friendName + " chưa?";
                break;
            // Replaces all 47 name-bearing questions, leaving only q4, q5, q8 and the answer
            // labels from resources. The name is inserted with no spaces around it.
            case "zh":
                q1 = "您上次与" + friendName + "谈话是什么时候?";
                q2 = "当您不高兴时，" + friendName + "会尝试让您感觉好些吗？";
                q3 = "您认为" + friendName + "在背后谈论您吗？";
                q6 = "您希望" + friendName + "现在和您在一起吗？";
                q7 = "您是否比其他朋友更喜欢与" + friendName + "在一起？";
                q9 = "有没有一个你从未告诉过" + friendName + "的秘密？";
                q10 = "您如何形容与" + friendName + "的友谊？";
                q11 = "你知道" + friendName + "最喜欢什么饮料吗？";
                q12 = "您完全信任" + friendName + "吗？";
                q13 = "你一直都知道如何让" + friendName + "笑吗？";
                q14 = "不看就知道" + friendName + "的眼睛是什么颜色的吗？";
                q15 = friendName + "过去是否曾将您排除在外？";
                q16 = "您是否曾经受到" + friendName + "施加压力去做自己不想做的事情？";
                q17 = friendName + "如何治疗您？";
                q18 = "如果您和" + friendName + "之间长时间沉默，那感觉如何？";
                q19 = friendName + "正在庆祝他们的生日，您会为他们买什么？";
                q20 = "你觉得" + friendName + "好笑吗？";
                q21 = "您可以用电话密码信任" + friendName + "吗？";
                q22 = "您认识" + friendName + "多久了？";
                q23 = friendName + "在悲伤时会让您感觉更好吗？";
                q24 = "当您第一次遇到" + friendName + "的朋友时，情况如何？";
                q25 = "你总能说出" + friendName + "什么时候需要你吗？";
                q26 = "如果" + friendName + "纹身了，您知道会是什么吗？";
                q27 = "您曾经嫉妒过" + friendName + "吗？";
                q28 = "你知道" + friendName + "最喜欢哪部电影吗？";
                q29 = friendName + "有没有因为不履行诺言而让您失望？";
                q30 = "您是否曾经故意忽略过" + friendName + "的电话？";
                q31 = "过去，" + friendName + "有没有让您感到尴尬？";
                q32 = "看着它们，你能分辨出" + friendName + "什么时候在说谎吗？";
                q33 = "您知道" + friendName + "最喜欢的演员吗？";
                q34 = friendName + "多久拜访一次您的家？";
                q35 = "当他们在没有您的情况下与其他朋友一起度过时，您是否嫉妒过" + friendName + "?";
                q36 = "您是否曾经有意避开" + friendName + "?";
                q37 = "看着它们，你能说出" + friendName + "在想什么吗？";
                q38 = "你和" + friendName + "都喜欢同一种音乐吗？";
                q39 = "你和" + friendName + "有没有互相取笑？";
                q40 = "您认为" + friendName + "与您分享了所有秘密吗？";
                q41 = "您是否曾经忽略过" + friendName + "的短信？";
                q42 = friendName + "对您了解多少？";
                q43 = "您和" + friendName + "有很多共同的爱好或兴趣吗？";
                q44 = "您听到有关" + friendName + "的八卦，您怎么办？";
                q45 = "您多久见一次" + friendName + "?";
                q46 = "你知道" + friendName + "最喜欢什么食物吗？";
                q47 = "当您需要振作起来时，您能够依靠" + friendName + "吗？";
                q48 = "您认为" + friendName + "如何形容您的友谊？";
                q49 = "您曾经和" + friendName + "一起旅行吗？";
                q50 = "您知道" + friendName + "做过的最疯狂的事情吗？";
                break;
            // Replaces all 47 name-bearing questions. The name gets a prefix joined with a hyphen,
            // such as "u-", "no-", "ka-", "ngu-", "ku-" or "ngo-", so Sam becomes "u-Sam". Lines
            // that end with questionTerminator get "?".
            case "zu": //ZU
                q1 = "Ugcine nini ukukhuluma no-" + friendName + questionTerminator;
                q2 = "Ngabe u-" + friendName + " uzama ukukwenza uzizwe ungcono uma udabukile?";
                q3 = "Ngabe ucabanga ukuthi u-" + friendName + " ukhuluma ngawe ngemuva kwakho?";
                q6 = "Ngabe ufisa ukuthi u-" + friendName + " abe nawe njengamanje?";
                q7 = "Ngabe uchitha isikhathi esiningi no-" + friendName + " kunabanye abangane bakho?";
                q9 = "Ngabe ikhona imfihlo ongakaze uyitshele u-" + friendName + questionTerminator;
                q10 = "Ungabuchaza kanjani ubungane bakho no-" + friendName + questionTerminator;
                q11 = "Uyazi ukuthi yisiphi isiphuzo asithanda kakhulu u-" + friendName + questionTerminator;
                q12 = "Uyamethemba u-" + friendName + questionTerminator;
                q13 = "Ngabe uhlala wazi ukuthi ungenza kanjani u-" + friendName + " ahleke?";
                q14 = "Uyawazi umbala wamehlo ka-" + friendName + " ungawabhekile?";
                q15 = "Ngabe u-" + friendName + " uke wakushiya ngaphandle ngenkathi benza izinhlelo?";
                q16 = "Ngabe uke uzizwe ucindezelwa ngu-" + friendName + " ukuthi enze izinto ongafuni ukuzenza?";
                q17 = "Uphathwa kanjani ngu-" + friendName + questionTerminator;
                q18 = "Uma uchitha isikhathi no-" + friendName + " bese kuba okude ukuthula, uzizwa kanjani? ";
                q19 = "U-" + friendName + " ugubha usuku lwabo lokuzalwa, ubathenga ngani?";
                q20 = "Ucabanga ukuthi u-" + friendName + " uyahlekisa?";
                q21 = "Ungamethemba u-" + friendName + " nge-iphasiwedi yakho yefoni? ";
                q22 = "Unesikhathi esingakanani umazi u-" + friendName + questionTerminator;
                q23 = "Ulunge kangakanani u-" + friendName + " ekwenzeni uzizwe ungcono lapho udabukile?";
                q24 = "Lapho uhlangana nomngani ka-" + friendName + " okokuqala...";
                q25 = "Uyakwazi ukubona ukuthi u-" + friendName + " ukudinga nini?";
                q26 = "Ukube u-" + friendName + " ubengathola i-tattoo uyazi ukuthi kungaba yini?";
                q27 = "Ngabe wake waba nomona ngo-" + friendName + questionTerminator;
                q28 = "Uyazi ukuthi iyiphi i-movie ayithanda kakhulu u-" + friendName + questionTerminator;
                q29 = "Ngabe u-" + friendName + " uke wakudumaza ngokungasigcini isethembiso sabo?";
                q30 = "Wake walushaya indiva ucingo oluvela ku-" + friendName + " ngenhloso?";
                q31 = "Wake waba namahloni ngu-" + friendName + questionTerminator;
                q32 = "Ngabe uhlala wazi ukuthi u-" + friendName + " uqamba amanga nini?";
                q33 = "Uyazi ukuthi umlingisi wama-movie u-" + friendName + " uthanda kakhulu ini?";
                q34 = "Uvakasha kangaki u-" + friendName + " ekhaya lakho?";
                q35 = "Uke ube nomona ngo-" + friendName + " echitha isikhathi nabanye abangane babo ngaphandle kwakho?";
                q36 = "Wake wakugwema ngamabomu u-" + friendName + questionTerminator;
                q37 = "Ungasho ukuthi u-" + friendName + " ucabangani uma ubabuka?";
                q38 = "Ngabe wena no-" + friendName + " nithanda izinhlobo ezifanayo zomculo?";
                q39 = "Ngabe wena no-" + friendName + " niyaklolodelana kwesinye isikhathi?";
                q40 = "Ngabe u-" + friendName + " ukutshele zonke izimfihlo zabo?";
                q41 = "Wake wawushaya indiva umyalezo ovela ku-" + friendName + questionTerminator;
                q42 = "Wazi kangakanani u-" + friendName + " ngawe?";
                q43 = "Ngabe wena no-" + friendName + " ninokuzilibazisa noma izintshisakalo ezifanayo?";
                q44 = "Uzwa kuhleba ngo-" + friendName + ", wenzenjani ngokulandelayo?";
                q45 = "Umbona kangaki u-" + friendName + questionTerminator;
                q46 = "Uyazi ukuthi yikuphi ukudla okuthandwa kakhulu ngu-" + friendName + questionTerminator;
                q47 = "Ungathembela ku-" + friendName + " ukuthi abe khona lapho uzizwa udabukile?";
                q48 = "Ucabanga ukuthi u-" + friendName + " angabuchaza kanjani ubungani bakho?";
                q49 = "Wake waluthatha uhambo no-" + friendName + questionTerminator;
                q50 = "Uyazi into ehlanya kakhulu u-" + friendName + " ake wayenza?";
                break;
            // Any code without a case, for example "ar", "en" or "es", keeps the resource-built
            // questions unchanged. For "ar" that means the resource text closed by the Arabic
            // question mark chosen earlier.
            default:
                break;
        }

        // Packs 0 and 1 both produce questions 1 to 10, so either number selects the first set
        // here. Each branch allocates a new 10 by 4 array and calls getString for every label, all
        // before the constructor returns.
        if (questionPack == 0 || questionPack == 1) {
            // Row i holds the question for position i: row 0 is q1 and row 9 is q10, with rows 3,
            // 4 and 7 read straight from the q4, q5 and q8 resources. A label used in several
            // rows, such as sometimes, is fetched again each time it appears.
            answerOptions = new String[][]{
                    {q1, context.getString(R.string.talkingNow), context.getString(R.string.yesterday), context.getString(R.string.overweekago)},
                    {q2, context.getString(R.string.always), context.getString(R.string.sometimes), context.getString(R.string.no)},
                    {q3, context.getString(R.string.feelingMight), context.getString(R.string.yesAllTime), context.getString(R.string.notheydnever)},
                    {context.getString(R.string.q4), context.getString(R.string.hardlyEver), context.getString(R.string.muchAsPossible), context.getString(R.string.bdayXmas)},
                    {context.getString(R.string.q5), context.getString(R.string.alwaysEqual), context.getString(R.string.theydo), context.getString(R.string.me)},
                    {q6, context.getString(R.string.noNotReally), context.getString(R.string.wouldntMind), context.getString(R.string.yesGreat)},
                    {q7, context.getString(R.string.yes), context.getString(R.string.sometimes), context.getString(R.string.no)},
                    {context.getString(R.string.q8), context.getString(R.string.everyDay), context.getString(R.string.hardlyEver), context.getString(R.string.never)},
                    {q9, context.getString(R.string.knowEverything), context.getString(R.string.fewThings), context.getString(R.string.howReact)},
                    {q10, context.getString(R.string.bffs), context.getString(R.string.greatFriends), context.getString(R.string.goodFriends)}
            };
        } else if (questionPack == 2) {
            // Questions 11 to 20 in order, so row i holds q(11+i); row 0 is q11 and row 9 is q20.
            answerOptions = new String[][]{
                    {q11, context.getString(R.string.yes), context.getString(R.string.thinkIRememeber), context.getString(R.string.noIdea)},
                    {q12, context.getString(R.string.notAtAll), context.getString(R.string.sometimes), context.getString(R.string.completely)},
                    {q13, context.getString(R.string.sometimes), context.getString(R.string.yesExcl), context.getString(R.string.noNotReally)},
                    {q14, context.getString(R.string.goodIdea), context.getString(R.string.yesCourse), context.getString(R.string.noIdea)},
                    {q15, context.getString(R.string.noAlwaysInclude), context.getString(R.string.afewTimes), context.getString(R.string.yesAllTime)},
                    {q16, context.getString(R.string.sometimes), context.getString(R.string.doWhatTheyWant), context.getString(R.string.likeSameThings)},
                    {q17, context.getString(R.string.Perfect), context.getString(R.string.Okay), context.getString(R.string.unfairly)},
                    {q18, context.getString(R.string.comfortable), context.getString(R.string.awkward), context.getString(R.string.depends)},
                    {q19, context.getString(R.string.dollarShop), context.getString(R.string.nothing), context.getString(R.string.somethingPersonal)},
                    {q20, context.getString(R.string.sometimes), context.getString(R.string.noNotReally), context.getString(R.string.sameHumor)}
            };
        } else if (questionPack == 3) {
            // Questions 21 to 30 in order, so row i holds q(21+i); row 3 is q24, the open-ended
            // question ending in dots.
            answerOptions = new String[][]{
                    {q21, context.getString(R.string.yesCourse), context.getString(R.string.maybe), context.getString(R.string.noChance)},
                    {q22, context.getString(R.string.notLong), context.getString(R.string.beenLongTime), context.getString(R.string.boutYear)},
                    {q23, context.getString(R.string.cheermeSometimes), context.getString(R.string.rightThing), context.getString(R.string.notVery)},
                    {q24, context.getString(R.string.hitItOff), context.getString(R.string.dontLike), context.getString(R.string.becomeFriends)},
                    {q25, context.getString(R.string.no), context.getString(R.string.sometimes), context.getString(R.string.yesAlways)},
                    {q26, context.getString(R.string.takeGuess), context.getString(R.string.yesKnowExactly), context.getString(R.string.noIdea)},
                    {q27, context.getString(R.string.wantBest), context.getString(R.string.onlyLittle), context.getString(R.string.allTime)},
                    {q28, context.getString(R.string.noClue), context.getString(R.string.yes), context.getString(R.string.goodIdea)},
                    {q29, context.getString(R.string.oneTimeInPast), context.getString(R.string.moreThanOnce), context.getString(R.string.neverBreakPromise)},
                    {q30, context.getString(R.string.no), context.getString(R.string.sometimes), context.getString(R.string.yesAllTheTime)}
            };
        } else if (questionPack == 4) {
            // Pack 4 takes questions 41 to 50, not 31 to 40: row i holds q(41+i), so row 0 is q41
            // and row 9 is q50.
            answerOptions = new String[][]{
                    {q41, context.getString(R.string.noNever), context.getString(R.string.oddTime), context.getString(R.string.yesAllTheTime)},
                    {q42, context.getString(R.string.almostEverything), context.getString(R.string.everything), context.getString(R.string.notMuch)},
                    {q43, context.getString(R.string.notMuchReally), context.getString(R.string.yesLots), context.getString(R.string.quiteAfew)},
                    {q44, context.getString(R.string.doNothing), context.getString(R.string.joinIn), context.getString(R.string.tellThem)},
                    {q45, context.getString(R.string.almostEveryday), context.getString(R.string.everyWeek), context.getString(R.string.oddTime)},
                    {q46, context.getString(R.string.notSure), context.getString(R.string.goodIdea), context.getString(R.string.yesCourse)},
                    {q47, context.getString(R.string.alwaysTurn), context.getString(R.string.sometimes), context.getString(R.string.notAtAll)},
                    {q48, context.getString(R.string.greatFriends), context.getString(R.string.bffs), context.getString(R.string.goodFriends)},
                    {q49, context.getString(R.string.lotsTrips), context.getString(R.string.onceOrTwice), context.getString(R.string.noNever)},
                    {q50, context.getString(R.string.thinkButGuess), context.getString(R.string.howCouldIForget), context.getString(R.string.noIdea)}
            };
        } else if (questionPack == 5) {
            // Pack 5 takes questions 31 to 40, so packs 4 and 5 run in the opposite order to the
            // question numbers; row 0 here is q31 and row 9 is q40.
            answerOptions = new String[][]{
                    {q31, context.getString(R.string.moreThanOnce), context.getString(R.string.notheydnever), context.getString(R.string.oneTimeInPast)},
                    {q32, context.getString(R.string.always), context.getString(R.string.goodIdea), context.getString(R.string.noIdea)},
                    {q33, context.getString(R.string.thinkButGuess), context.getString(R.string.yesKnowPick), context.getString(R.string.notSure)},
                    {q34, context.getString(R.string.never), context.getString(R.string.oddTime), context.getString(R.string.moreThanCount)},
                    {q35, context.getString(R.string.noAlwaysInclude), context.getString(R.string.sometimes), context.getString(R.string.yesAllTheTime)},
                    {q36, context.getString(R.string.sometimes), context.getString(R.string.no), context.getString(R.string.yesAllTheTime)},
                    {q37, context.getString(R.string.yesDef), context.getString(R.string.canBeHard), context.getString(R.string.noIdea)},
                    {q38, context.getString(R.string.differentTastes), context.getString(R.string.likeSomeMusic), context.getString(R.string.bothLoveSameMusic)},
                    {q39, context.getString(R.string.noNever), context.getString(R.string.sometimes), context.getString(R.string.allTime)},
                    {q40, context.getString(R.string.knowMost), context.getString(R.string.yesAll), context.getString(R.string.noSecretive)}
            };
        } else {
            // Any other pack, such as -1 or 6, leaves answerOptions null. Java requires a final
            // field to be assigned on every constructor path, so this branch is needed for the
            // class to compile, and any reader of answerOptions must be ready for null.
            answerOptions = null;
        }
    }

    // Score of the given answer to the given question of a question pack
    public static int getAnswerValue(int currentQuestionPage, int currentQuestionNumber, int answerNum) {

        // Picks a table by page 1 to 5 and indexes it directly, with no bounds check. A question
        // outside 0 to 9 or an answer outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        // Example: page 1, question 2, answer 2 returns scoresFirst[2][2] = 10, while answer 1 on
        // the same question returns 3.
        switch (currentQuestionPage) {
            case 1:
                return scoresFirst[currentQuestionNumber][answerNum];
            case 2:
                return scoresSecond[currentQuestionNumber][answerNum];
            case 3:
                return scoresThird[currentQuestionNumber][answerNum];
            case 4:
                // For page 4, question 3, answer 1 the lookup is scoresFourth[3][1] = 3, the
                // lowest value in that table.
                return scoresFourth[currentQuestionNumber][answerNum];
            case 5:
                return scoresFifth[currentQuestionNumber][answerNum];
            default:
                // Reached for page 0, negative pages and pages above 5. The method prints a line
                // to standard output and returns 0 instead of throwing, so a sum built from these
                // values gets nothing added for that answer.
                System.out.println("DEBUG001 Default reached: inside getAnswerValue");
                return 0;
        }
    }
}
