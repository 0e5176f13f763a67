package util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Generate a color list from a list of pre-defined colors :
 * <ul>
 *  <li>by position</li>
 *  <li>randomly</li>
 * </ul>
 */

public class ColorGenerator {

    /** Default predefined colors. */
    public static ColorGenerator DEFAULT;

    /** Material design colors. */
    public static ColorGenerator MATERIAL;

    private static final int DEFAULT_COLOR_CODE = 35;

    static {

        // Predefined colors
        final List<Integer> colorsList = Arrays.asList(
                0xfff16364, 0xfff58559, 0xfff9a43e, 0xffe4c62e, 0xff67bf74,
                0xff59a2be, 0xff2093cd, 0xffad62a7, 0xff805781
        );

        // Maps character codes ('#', '0'-'9', 'A'-'Z') to colors
        final HashMap<Integer, Integer> colorsHashMap = new HashMap<Integer, Integer>(){
            {
                put(35, -7297874);
                put(48, -6190977); put(49, -18611); put(50, -10929); put(51, -2825897); put(52, -30107);
                put(53, -5319295); put(54, -8271996); put(55, -11684180); put(56, -11677471); put(57, -11549705);
                put(65, -10177034); put(66, -8812853); put(67, -6982195); put(68, -4560696); put(69, -1023342);
                put(70, -1739917); put(71, -2818048); put(72, -1092784); put(73, -4056997); put(74, -14142061);
                put(75, -15906911); put(76, -16615491); put(77, -16742021); put(78, -11751600); put(79, -8604862);
                put(80, -2825897); put(81, -46457); put(82, -4194350); put(83, -8605185); put(84, -6121);
                put(85, -7209148); put(86, -5317); put(87, -13784); put(88, -6381922); put(89, -8875876); put(90, -36797);
            }
        };
        // DEFAULT
        DEFAULT = ColorGenerator.create(colorsList, colorsHashMap);

        // Predefined material colors
        final List<Integer> materialColorList = Arrays.asList(
                -36797, -8875876, -6381922, -13784, -5317,
                -7209148, -6121, -8605185, -4194350, -46457,
                -2825897, -8604862, -11751600, -16742021, -16615491,
                -15906911, -14142061, -4056997, -1092784, -2818048,
                -1739917, -1023342, -4560696, -6982195, -8812853,
                -10177034, -11549705, -11677471, -11684180, -8271996,
                -5319295, -30107, -2825897, -10929, -18611,
                -6190977, -7297874
        );

        // Maps character codes ('#', '0'-'9', 'A'-'Z') to material colors
        final HashMap<Integer, Integer> materialColorsHashMap = new HashMap<Integer, Integer>(){
            {
                put(35, -7297874);
                put(48, -6190977); put(49, -18611); put(50, -10929); put(51, -2825897); put(52, -30107);
                put(53, -5319295); put(54, -8271996); put(55, -11684180); put(56, -11677471); put(57, -11549705);
                put(65, -10177034); put(66, -8812853); put(67, -6982195); put(68, -3619318); put(69, -1023342);
                put(70, -1739917); put(71, -2818048); put(72, -1092784); put(73, -4056997); put(74, -14142061);
                put(75, -15906911); put(76, -16615491); put(77, -16742021); put(78, -11751600); put(79, -8604862);
                put(80, -2825897); put(81, -46457); put(82, -5767239); put(83, -8605185); put(84, -4408577);
                put(85, -9128668); put(86, -5317); put(87, -13784); put(88, -6381922); put(89, -8875876); put(90, -36797);
            }
        };
        // MATERIAL
        MATERIAL = ColorGenerator.create(materialColorList, materialColorsHashMap);
    }

    /**
     * Create a color generator.
     *
     * @param colorList the color list <code>List<Integer></code>
     * @return the color generator
     */
    public static ColorGenerator create(List<Integer> colorList, HashMap<Integer, Integer> colorsHashMap) {
        return new ColorGenerator(colorList, colorsHashMap);
    }

    private final List<Integer> mColors;
    private final HashMap<Integer, Integer> mColorsHashMap;
    private final Random mRandom;

    private ColorGenerator(List<Integer> colorList, HashMap<Integer, Integer> colorsHashMap) {
        mColors = colorList;
        mColorsHashMap = colorsHashMap;
        mRandom = new Random(System.currentTimeMillis());
    }

    /**
     * Get a random color in the color list.
     *
     * @return a random color
     */
    public int getRandomColor() {
        return mColors.get(mRandom.nextInt(mColors.size()));
    }

    /**
     * Get a color from the color list chosen by the key's hash code.
     *
     * @param key the object whose hash code selects the color
     * @return the selected color
     */
    public int getColor(Object key) {
        return mColors.get(Math.abs(key.hashCode()) % mColors.size());
    }

    public int getColorCode(Object key) {
        if (mColorsHashMap.containsKey(key)) {
            return mColorsHashMap.get(key);
        } else {
            return mColorsHashMap.get(DEFAULT_COLOR_CODE);
        }
    }
}
