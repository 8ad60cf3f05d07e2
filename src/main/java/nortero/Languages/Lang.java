package nortero.Languages;

/**
 * Texts of items, menus and messages. Items and menu titles are matched by their text with its
 * colour, so the items of one colour differ, and no effect's text begins with another's.
 */
public class Lang {
    public static final String ITEM_INSTRUMENT = "Инструмент паркура";
    public static final String ITEM_DELETE_POINTS = "Удаление точек";
    public static final String ITEM_TABLE_RECORDS = "Таблица рекордов";
    public static final String ITEM_CHECKPOINT = "Вернуться на чекпоинт";
    public static final String ITEM_RESTART = "Начать заново";

    public static final String DISPLAY_IN_INV_INSTRUMENTS = "Инструменты паркура";
    public static final String DISPLAY_IN_INV_EFFECTS = "Эффекты чекпоинта";

    public static final String INV_ITEM_START = "Старт";
    public static final String INV_ITEM_CHECKPOINT = "Чекпоинт";
    public static final String INV_ITEM_END = "Финиш";

    public static final String INV_ITEM_BLIND = "Слепота";
    public static final String INV_ITEM_CONFUSION = "Тошнота";
    public static final String INV_ITEM_JUMP = "Прыгучесть";
    public static final String INV_ITEM_LEVITATION = "Левитация";
    public static final String INV_ITEM_SLOW = "Медлительность";
    public static final String INV_ITEM_SPEED = "Скорость";
    public static final String INV_ITEM_WATER_BREATHING = "Подводное дыхание";
    public static final String INV_ITEM_SLOW_FALLING = "Плавное падение";
    public static final String INV_ITEM_NO_EFFECTS = "Без эффектов";

    public static final String NEW_RECORD = "Новый рекорд: ";
    public static final String on_map = " на карте ";
    public static final String Personal_Record = "Ваш рекорд ";
    public static final String not_beaten = " не побит";
    public static final String LEADERBOARD_ON_MAP = "Таблица рекордов на карте ";
    public static final String MAP_NAME_EXIST = "Карта с таким названием уже есть";
    public static final String MAP_NAME_NOT_EXIST = "Карты с таким названием нет";
    public static final String NO_RESULT = "Нет результата";
}
