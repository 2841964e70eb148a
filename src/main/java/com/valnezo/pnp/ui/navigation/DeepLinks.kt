package com.valnezo.pnp.ui.navigation

/**
 * As a Kotlin object, DeepLinks is a single instance whose properties are initialised once, in
 * declaration order, the first time any member is read. The computed homeLinks list is built at
 * that moment and is not rebuilt on later reads.
 */
object DeepLinks {
    /**
     * Holds the twenty language codes that homeLinks expands into paths. This property must stay
     * declared above homeLinks, because object properties initialise top to bottom; if it moved
     * below, homeLinks would read it before it is set. Each code added here adds six entries to
     * homeLinks, two per base address, so the present 20 codes give 3 × (2 + 20 × 2) = 126
     * entries. The order here only sets the order of homeLinks.
     */
    val homeLanguages = listOf(
        "en", "bg", "cs", "da", "de", "el", "es", "fi", "fr",
        "hr", "hu", "it", "nl", "pl", "pt", "ro", "sk", "sl", "sv", "uk"
    )

    // Each base URL with and without a trailing slash, then each language path with and without one
    val homeLinks: List<String> =
        listOf("https://www.santavideos.example", "https://santavideos.example", "https://rc.santavideos.example")
            .flatMap { base ->
                listOf(base, "$base/") + homeLanguages.flatMap { lang -> listOf("$base/$lang", "$base/$lang/") }
            }

    /**
     * Three lists joined with +, in this order: the long literal list, then four magic-link
     * entries built from the rc and www subdomains (rc sign-up, rc sign-in, www sign-up, www
     * sign-in), then stories and talk-to-Santa entries. Query shape varies by group: my-items
     * takes sid, pid, type and discount; language roots and app pages take openCart, discount and
     * celebrityCode; santa-video and the wildcard call-from-santa entry add applyFilter; call
     * pages take scrollTo and media-type, and videocall pages drop scrollTo. Magic-link and
     * talk-to-Santa entries carry https and no placeholders; all others start at the bare www
     * host.
     */
    val parentCornerLinks =
        listOf(
            // English
            "www.santavideos.example/my-items/videos?refreshToken={refreshToken}&sid={scenarioID}&pid={PersoId}&type={myItemsType}&discount={discountOffer}",
            "www.santavideos.example/.*/my-items/videos?refreshToken={refreshToken}&sid={scenarioID}&pid={PersoId}&type={myItemsType}&discount={discountOffer}", // other languages
            "www.santavideos.example/my-items/videocalls?refreshToken={refreshToken}&sid={scenarioID}&pid={PersoId}&type={myItemsType}&discount={discountOffer}",
            "www.santavideos.example/.*/my-items/videocalls?refreshToken={refreshToken}&sid={scenarioID}&pid={PersoId}&type={myItemsType}&discount={discountOffer}", // other languages
            "www.santavideos.example/my-items/calls?refreshToken={refreshToken}&sid={scenarioID}&pid={PersoId}&type={myItemsType}&discount={discountOffer}",
            "www.santavideos.example/.*/my-items/calls?refreshToken={refreshToken}&sid={scenarioID}&pid={PersoId}&type={myItemsType}&discount={discountOffer}", // other languages

            "www.santavideos.example/.*/santa-app?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/es/aplicacion-papa-noel?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/fr/application-mobile-pere-noel?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/bg?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/bg/видео-на-дядо-коледа?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/bg/приложение-на-дядо-коледа?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/cs?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/cs/santovo-video?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/cs/santova-aplikace?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/da?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/da/julemands-video?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/da/julemandsapp?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/nl?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/nl/kerstman-video?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/nl/kerstman-app?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/fi?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/fi/pukkivideo?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/fi/pukkisovellus?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            // German
            "www.santavideos.example/de?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/de/weihnachtsmannvideo?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/de/weihnachtsmann-app?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/el?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/el/βίντεο-του-σάντα?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/el/εφαρμογή-του-σάντα?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/hu?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/hu/mikulás-videó?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/hu/mikulás-alkalmazás?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/pl?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/pl/święty-mikołaj-wideo?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/pl/święty-mikołaj-aplikacja?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/pt?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/pt/pai-natal-video?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/pt/pai-natal-aplicativo?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/ro?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/ro/video-cu-moș-craciun?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/ro/aplicație-moș-craciun?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/sk?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/sk/santa-video?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/sk/santa-aplikácia?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/sv?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/sv/jultomtevideo?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",
            "www.santavideos.example/sv/tomten-app?refreshToken={refreshToken}&openCart={openCart}&discount={discountOffer}&celebrityCode={celebrityVoucher}",

            "www.santavideos.example/.*/santa-video?refreshToken={refreshToken}&applyFilter={filter}&openCart={openCart}",

            "www.santavideos.example/es/videos-de-papa-noel?refreshToken={refreshToken}&openCart={openCart}",
            "www.santavideos.example/fr/video-pere-noel?refreshToken={refreshToken}&openCart={openCart}",
            "www.santavideos.example/it/videomessaggio-babbo-natale?refreshToken={refreshToken}&openCart={openCart}",

            "www.santavideos.example/.*/call-from-santa?refreshToken={refreshToken}&applyFilter={filter}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/es/llamada-de-papa-noel?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/fr/appel-pere-noel?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/it/chiamate-babbo-natale?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",

            "www.santavideos.example/bg/обаждане-от-дядо-коледа?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/cs/hovor-od-santa?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/da/opkald-fra-julemanden?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/nl/oproep-van-kerstman?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/fi/puhelu-pukilta?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/de/anruf-vom-weihnachtsmann?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/el/τηλεφώνημα-από-τον-σάντα?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/hu/hívás-a-mikulástól?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/pl/telefon-od-świętego-mikołaja?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/pt/ligacao-do-pai-natal?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/ro/apel-de-la-moș-craciun?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/sk/hovor-od-Santa?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/sv/samtal-från-tomten?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",

            "www.santavideos.example/.*/call-from-santa/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/es/llamada-de-papa-noel/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/fr/appel-pere-noel/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/it/chiamate-babbo-natale/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",


            // bg
            "www.santavideos.example/bg/обаждане-от-дядо-коледа/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/cs/hovor-od-santa/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/da/opkald-fra-julemanden/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/nl/oproep-van-kerstman/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/fi/puhelu-pukilta/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/de/anruf-vom-weihnachtsmann/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/el/τηλεφώνημα-από-τον-σάντα/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/hu/hívás-a-mikulástól/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/pl/telefon-od-świętego-mikołaja/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/pt/ligacao-do-pai-natal/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/ro/apel-de-la-moș-craciun/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/sk/hovor-od-Santa/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/sv/samtal-från-tomten/call?refreshToken={refreshToken}&scrollTo={scrollTo}&media-type={media-type}&openCart={openCart}",

            "www.santavideos.example/.*/call-from-santa/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/es/llamada-de-papa-noel/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/fr/appel-pere-noel/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/it/chiamate-babbo-natale/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",

            // bg
            "www.santavideos.example/bg/обаждане-от-дядо-коледа/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/cs/hovor-od-santa/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/da/opkald-fra-julemanden/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/nl/oproep-van-kerstman/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/fi/puhelu-pukilta/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/de/anruf-vom-weihnachtsmann/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/el/τηλεφώνημα-από-τον-σάντα/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/hu/hívás-a-mikulástól/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/pl/telefon-od-świętego-mikołaja/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/pt/ligacao-do-pai-natal/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/ro/apel-de-la-moș-craciun/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/sk/hovor-od-Santa/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
            "www.santavideos.example/sv/samtal-från-tomten/videocall?refreshToken={refreshToken}&media-type={media-type}&openCart={openCart}",
        ) + listOf("rc", "www").flatMap { subdomain ->
            listOf(
                "https://$subdomain.santavideos.example/.*/magic-link/sign-up",
                "https://$subdomain.santavideos.example/.*/magic-link/sign-in"
            )
        } + listOf(
            "www.santavideos.example/.*/stories?refreshToken={refreshToken}&openCart={directBuyCode}",
            // Talk to Santa
            "https://www.santavideos.example/en/talk-to-santa",
            "https://www.santavideos.example/fr/parlez-au-pere-noel",
            "https://www.santavideos.example/es/habla-con-santa",
            "https://www.santavideos.example/it/parla-con-babbo-natale",
            "https://www.santavideos.example/conversation",
            "https://www.santavideos.example/talk-to-santa", // Santa stories
            "https://www.santavideos.example/en/santa-stories",
            "https://www.santavideos.example/fr/contes-du-pere-noel",
            "https://www.santavideos.example/es/cuentos-de-santa-claus",
            "https://www.santavideos.example/it/storie-di-babbo-natale",
            "https://www.santavideos.example/de/geschichten-vom-weihnachtsmann",
            "https://www.santavideos.example/pl/opowiesci-mikolaju"
        )

    val premiumPageLinks = listOf(
        "www.santavideos.example/premium?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/.*/premium?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}"
    )

    val premiumDeeplinksLinks = listOf(
        // Pre-season
        "www.santavideos.example/pre-season?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/.*/pre-season?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/es/pretemporada?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/fr/pre-saison?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/it/pre-stagione?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        // Christmas Eve
        "www.santavideos.example/christmas-eve?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/.*/christmas-eve?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        // Black Friday
        "www.santavideos.example/black-friday?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "https://www.santavideos.example/.*/black-friday?openPlayer={openPlayer}&refreshToken={refreshToken}",
        "https://www.santavideos.example/black-friday?openPlayer={openPlayer}&refreshToken={refreshToken}",
        // Video To Magic
        "www.santavideos.example/videotomagic?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/.*/videotomagic?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        // Christmas in July
        "www.santavideos.example/christmasinjuly?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/.*/christmasinjuly?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/premium25?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/.*/premium25?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        // Premium
        "www.santavideos.example/premium-vu?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/.*/premium-vu?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        // Premium Download
        "www.santavideos.example/premium-download?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
        "www.santavideos.example/.*/premium-download?openPlayer={openPlayer}&refreshToken={refreshToken}&openCart={directBuyCode}",
    )

    /**
     * The first two entries take a recipientId placeholder through the edit query key, with and
     * without the language segment. The third has a different path, personalize/recipient/e, and
     * exists only in the language-segment form. It writes its recipientId and fid values into the
     * string as literal text, so refreshToken is its only placeholder.
     */
    val recipientsLinks = listOf(
        "www.santavideos.example/my-recipients?refreshToken={refreshToken}&edit={recipientId}",
        "www.santavideos.example/.*/my-recipients?refreshToken={refreshToken}&edit={recipientId}",
        "www.santavideos.example/.*/personalize/recipient/e?refreshToken={refreshToken}&recipientId=31812686&fid=68"
    )

    /**
     * my-account patterns with and without the language segment, with refreshToken as the only
     * placeholder. The subscriptions page under my-account is a separate https entry in
     * subscriptionAndBillingLinks.
     */
    val editProfileLinks = listOf(
        "www.santavideos.example/my-account?refreshToken={refreshToken}&",
        "www.santavideos.example/.*/my-account?refreshToken={refreshToken}&"
    )

    /**
     * Unlike most lists, these patterns put placeholders in the path itself: {persoType} and
     * {action} stand for the two segments after personalize, so one pattern covers every pair of
     * those segments. The query keys sid and pid are the same ones the my-items entries in
     * parentCornerLinks use. Here, though, their placeholders are named scenarioId and
     * persoItemId, against scenarioID and PersoId there, so the names differ in case and wording
     * between the two lists.
     */
    val prepareNewPersoLinks = listOf(
        "www.santavideos.example/personalize/{persoType}/{action}?refreshToken={refreshToken}&fid={formId}&sid={scenarioId}&pid={persoItemId}",
        "www.santavideos.example/.*/personalize/{persoType}/{action}?refreshToken={refreshToken}&fid={formId}&sid={scenarioId}&pid={persoItemId}"
    )

    val redeemLinks = listOf(
        "www.santavideos.example/.*/coupon-code?refreshToken={refreshToken}",
        "www.santavideos.example/es/codigo?refreshToken={refreshToken}",
        "www.santavideos.example/fr/code-special?refreshToken={refreshToken}",
        "www.santavideos.example/it/buoni?refreshToken={refreshToken}"
    )
    /**
     * The activities page, with and without the language segment, with refreshToken as the only
     * placeholder.
     */
    val activitiesLinks = listOf(
        "www.santavideos.example/activities?refreshToken={refreshToken}",
        "www.santavideos.example/.*/activities?refreshToken={refreshToken}"
    )

    /**
     * Three partner pages, each with and without the language segment. chp/walkup and
     * chp/santavisit2 take a chpReservationId placeholder besides refreshToken, while mumablue
     * takes refreshToken only. chp/santavisit2 differs from the chp/santavisit path in
     * chpBedtimeCallLinks only by its final 2, so an edit to either path should be checked against
     * the other list.
     */
    val partnerLandingPageLinks =
        listOf(
            "www.santavideos.example/.*/chp/walkup?refreshToken={refreshToken}&chpReservationId={chpReservationId}",
            "www.santavideos.example/chp/walkup?refreshToken={refreshToken}&chpReservationId={chpReservationId}",
            "www.santavideos.example/.*/chp/santavisit2?refreshToken={refreshToken}&chpReservationId={chpReservationId}",
            "www.santavideos.example/chp/santavisit2?refreshToken={refreshToken}&chpReservationId={chpReservationId}",
            "www.santavideos.example/mumablue?refreshToken={refreshToken}",
            "www.santavideos.example/.*/mumablue?refreshToken={refreshToken}",
        )

    /**
     * chp/santavisit with and without the language segment, with no query placeholders at all.
     * This sets it apart from the chp entries in partnerLandingPageLinks and
     * partnerModalDialogLinks, which all take refreshToken.
     */
    val chpBedtimeCallLinks = listOf(
        "www.santavideos.example/chp/santavisit",
        "www.santavideos.example/.*/chp/santavisit"
    )
    /**
     * chp/appointment entries with the https scheme, with and without the language segment, taking
     * refreshToken only. The other chp lists start at the bare www host instead.
     */
    val partnerModalDialogLinks = listOf(
        "https://www.santavideos.example/chp/appointment?refreshToken={refreshToken}",
        "https://www.santavideos.example/.*/chp/appointment?refreshToken={refreshToken}"
    )
    val kinderLandingPageLinks =
        listOf(
            "www.santavideos.example/it/kinder?adv={adventNumber}&refreshToken={refreshToken}",
            "www.santavideos.example/fr/kinder?adv={adventNumber}&refreshToken={refreshToken}",
            "www.santavideos.example/en/kinder?adv={adventNumber}&refreshToken={refreshToken}",
            "www.santavideos.example/.*/kinder?adv={adventNumber}&refreshToken={refreshToken}",
            "www.santavideos.example/kinder?adv={adventNumber}&refreshToken={refreshToken}",
            "santavideos.example/.*/kinder?adv={adventNumber}&refreshToken={refreshToken}",
            "santavideos.example/kinder?adv={adventNumber}&refreshToken={refreshToken}",
            "rc.santavideos.example/.*/kinder?adv={adventNumber}&refreshToken={refreshToken}",
            "rc.santavideos.example/kinder?adv={adventNumber}&refreshToken={refreshToken}"
        )

    val kinderFindOutMoreLinks =
        listOf(
            "www.santavideos.example/it/kinder/find-out-more?refreshToken={refreshToken}",
            "www.santavideos.example/fr/kinder/find-out-more?refreshToken={refreshToken}",
            "www.santavideos.example/.*/kinder/find-out-more?refreshToken={refreshToken}",
            "santavideos.example/.*/kinder/find-out-more?refreshToken={refreshToken}",
            "rc.santavideos.example/.*/kinder/find-out-more?refreshToken={refreshToken}",

            )

    /**
     * FAQ articles, where {code} is the last path segment rather than a query value. Only the www
     * and rc hosts appear, with no language segment, no refreshToken and no scheme.
     */
    val faqArticleLinks =
        listOf(
            "www.santavideos.example/faq/{code}",
            "rc.santavideos.example/faq/{code}",
        )

    /**
     * The gift-tag page, with and without the language segment, with refreshToken as the only
     * placeholder.
     */
    val giftTagFindOutMoreLinks =
        listOf(
            "www.santavideos.example/gift-tag?refreshToken={refreshToken}",
            "www.santavideos.example/.*/gift-tag?refreshToken={refreshToken}"
        )

    /**
     * The kidscorner page, written as one word in the path, with and without the language segment
     * and with refreshToken as its only placeholder.
     */
    val kidsCornerAccessLinks =
        listOf(
            "www.santavideos.example/kidscorner?refreshToken={refreshToken}",
            "www.santavideos.example/.*/kidscorner?refreshToken={refreshToken}"
        )

    /**
     * A single talktosanta entry at the bare www host, written without hyphens and without
     * placeholders. The hyphenated talk-to-santa paths and their localized slugs are separate
     * https entries at the end of parentCornerLinks, so a change to this page may need both lists.
     */
    val talkToSantaLinks =
        listOf(
            "www.santavideos.example/talktosanta"
        )

    val subscriptionAndBillingLinks = listOf(
        "https://www.santavideos.example/.*/my-account/subscriptions"
    )
}
