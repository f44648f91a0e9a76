#!/usr/bin/env python3
"""Stand-in for the app's backend, which is not available here (not the real server).

In memory, standard library only. Seeded users (one active, one disabled), three markets whose
open/close times are set relative to the server's start (one taking open and close bets, one only
close bets, one closed), wallets and bets. Every answer is computed from that state and the request.
Start: python3 stubs/server.py [port]   (default 8000, where constant.prefix points)
"""
import json
import secrets
import sys
import time
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from threading import Lock
from urllib.parse import parse_qs, urlparse

START = time.time()
LOCK = Lock()
USERS = {
    '9999999999': {'password': '123456', 'name': 'Demo Player', 'status': 1, 'wallet': 1000},
    '8888888888': {'password': '123456', 'name': 'Disabled Player', 'status': 0, 'wallet': 500},
}
# name, open and close times as offsets in seconds from the start, result so far
MARKETS = [
    {'name': 'KALYAN', 'open': 2 * 3600, 'close': 4 * 3600, 'result': '***-**-***'},
    {'name': 'MILAN DAY', 'open': -3600, 'close': 2 * 3600, 'result': '235-0*-***'},
    {'name': 'SRIDEVI', 'open': -3 * 3600, 'close': -3600, 'result': '147-26-268'},
]
TOKENS = {}
BETS = []
NEXT_ID = [1]


def seconds_left(market, session):
    return max(0, int(START + market[session] - time.time()))


def clock(market, session, fmt):
    return datetime.fromtimestamp(START + market[session]).strftime(fmt)


def order_id(market):
    return '%s-%s' % (market['name'].replace(' ', '_'), datetime.fromtimestamp(START).strftime('%Y%m%d'))


def takes(bet_market, session):
    """1 while the market's session (OPEN or CLOSE) still takes bets."""
    return 1 if seconds_left(bet_market, 'open' if session == 'OPEN' else 'close') > 0 else 0


def find_market(name):
    return next((m for m in MARKETS if m['name'] == name), None)


def market_rows(mobile):
    rows = []
    for m in MARKETS:
        open_ok, close_ok = takes(m, 'OPEN'), takes(m, 'CLOSE')
        rows.append({'name': m['name'], 'result': m['result'], 'is_open': str(open_ok),
                     'open_time': clock(m, 'open', '%H:%M'), 'close_time': clock(m, 'close', '%H:%M'),
                     'is_close': close_ok, 'market_order_id': order_id(m), 'market_close': 1 - close_ok,
                     'isBetOpenEnd': open_ok, 'isBetCloseEnd': close_ok,
                     'remainingOpenTime': seconds_left(m, 'open'), 'remainingCloseTime': seconds_left(m, 'close'),
                     'type': 'main'})
    return {'status': True, 'data': rows}


def home_info(mobile):
    u = USERS[mobile]
    return {'status': True, 'data': {
        'status': u['status'], 'wallet': str(u['wallet']), 'homeline': 'Welcome %s, play responsibly' % u['name'],
        'code': 'REF' + mobile[-4:], 'is_gateway': '0', 'whatsapp': '91' + mobile, 'profilePhoto': '',
        'banner': '', 'banneractive': 0, 'marqueactive': 1}}


def place_bet(mobile, f):
    numbers, amounts, types = (f.get(k, '').split(',') for k in ('number', 'amount', 'types'))
    m = find_market(f.get('market', ''))
    if m is None:
        return {'status': False, 'message': 'Unknown market'}
    if not (len(numbers) == len(amounts) == len(types)):
        return {'status': False, 'message': 'Numbers, amounts and sessions do not match'}
    if f.get('game') == 'single' and any(n not in [str(i) for i in range(10)] for n in numbers):
        return {'status': False, 'message': 'Invalid number'}
    if not all(a.isdigit() and int(a) >= 10 for a in amounts):
        return {'status': False, 'message': 'Minimum bet amount is 10'}
    if any(t not in ('OPEN', 'CLOSE') or not takes(m, t) for t in types):
        return {'status': False, 'message': 'Betting is closed for this session'}
    total = sum(int(a) for a in amounts)
    if total > USERS[mobile]['wallet']:
        return {'status': False, 'message': 'Not enough wallet balance'}
    USERS[mobile]['wallet'] -= total
    now = datetime.now().strftime('%d-%m-%Y %H:%M')
    for n, a, t in zip(numbers, amounts, types):
        BETS.append({'id': NEXT_ID[0], 'mobile': mobile, 'market': m['name'], 'number': n, 'amount': int(a),
                     'type': t, 'game': f.get('game', ''), 'date': now})
        NEXT_ID[0] += 1
    return {'status': True, 'message': 'Bet placed successfully'}


def delete_bet(mobile, q):
    bet = next((b for b in BETS if str(b['id']) == q.get('id') and b['mobile'] == mobile), None)
    if bet is None or not takes(find_market(bet['market']), bet['type']):
        return {'status': False}
    BETS.remove(bet)
    USERS[mobile]['wallet'] += bet['amount']
    return {'status': True}


def play_hisab(mobile):
    groups = {}
    for b in BETS:
        if b['mobile'] != mobile:
            continue
        m = find_market(b['market'])
        g = groups.setdefault(b['market'], {'market_name': m['name'], 'market_order_id': order_id(m),
                                            'bet_amount': 0, 'date': b['date'],
                                            'win_transaction_sum_amount': 0, 'details': []})
        g['bet_amount'] += b['amount']
        g['details'].append({'id': b['id'], 'bet_type': b['type'], 'bet_number': b['number'],
                             'bet_amount': str(b['amount']), 'win_amount': '0', 'bet_game': b['game'],
                             'date': b['date'], 'isBetOpenEnd': takes(m, 'OPEN'), 'isBetCloseEnd': takes(m, 'CLOSE')})
    return {'status': True, 'data': list(groups.values())}


def market_list(mobile):
    return {'status': True, 'data': [{'name': m['name'], 'type': 'main', 'open_time': clock(m, 'open', '%I:%M %p'),
                                      'close_time': clock(m, 'close', '%I:%M %p')} for m in MARKETS]}


def transactions(mobile):
    return {'status': True, 'data': [{'amount': str(b['amount']), 'date': b['date'], 'market': b['market'],
                                      'bet_number': b['number'], 'bet_type': b['type'], 'bet_game': b['game']}
                                     for b in reversed(BETS) if b['mobile'] == mobile]}


def password_new(mobile, f):
    if len(f.get('password', '')) < 6:
        return {'status': False}
    USERS[mobile]['password'] = f['password']
    return {'status': True}


GET = {'market': market_rows, 'home_info': home_info, 'game_playhisab': play_hisab,
       'market_list': market_list, 'game_transaction': transactions}
POST = {'bet': place_bet, 'passwordnew': password_new}


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def caller(self):
        auth = self.headers.get('Authorization', '')
        return TOKENS.get(auth[7:]) if auth.startswith('Bearer ') else None

    def do_GET(self):
        url = urlparse(self.path)
        name = url.path.strip('/')
        with LOCK:
            mobile = self.caller()
            if mobile is None:
                return self.answer(401, {'status': False, 'message': 'Unauthorized'})
            if name == 'betdelete':
                q = {k: v[0] for k, v in parse_qs(url.query).items()}
                return self.answer(200, delete_bet(mobile, q))
            if name in GET:
                return self.answer(200, GET[name](mobile))
        self.answer(404, {'status': False, 'message': 'Not found'})

    def do_POST(self):
        name = urlparse(self.path).path.strip('/')
        length = int(self.headers.get('Content-Length', 0))
        f = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        with LOCK:
            if name == 'login':
                u = USERS.get(f.get('mobile', ''))
                if u is None or u['password'] != f.get('password'):
                    return self.answer(200, {'status': False, 'message': 'Invalid mobile number or password'})
                token = secrets.token_hex(16)
                TOKENS[token] = f['mobile']
                return self.answer(200, {'status': True, 'message': 'Login successful', 'token': token,
                                         'name': u['name'], 'mobile': f['mobile']})
            mobile = self.caller()
            if mobile is None:
                return self.answer(401, {'status': False, 'message': 'Unauthorized'})
            if name in POST:
                return self.answer(200, POST[name](mobile, f))
        self.answer(404, {'status': False, 'message': 'Not found'})


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8000
    print('stand-in backend on http://127.0.0.1:%d/' % port, flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
